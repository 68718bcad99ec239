/*
 * Shows the "status" extra as large, padded text on a screen of its own.
 */
package com.galrevik.beststatus.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one status; a "catbg" extra, sent from StatusList's rows, colours the background.
 */
public class ViewStatus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView text = new TextView(this);
        text.setTextSize(22);
        text.setPadding(32, 32, 32, 32);
        text.setText(getIntent().getStringExtra("status"));

        String catbg = getIntent().getStringExtra("catbg");
        // Quote rows send no catbg, so their screen keeps the default background and text colour.
        if (catbg != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // white text keeps the status readable on the colour.
            text.setBackgroundColor(Color.parseColor(catbg));
            text.setTextColor(Color.WHITE);
        }
        setContentView(text);
    }
}
