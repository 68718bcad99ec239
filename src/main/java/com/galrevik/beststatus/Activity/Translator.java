package com.galrevik.beststatus.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Hands a text to the Google Translate app.
 */
public class Translator {

    public void translate(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limited to the Translate package, startActivity throws when that app is absent.
        intent.setPackage("com.google.android.apps.translate");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Google Translate has not been installed.", Toast.LENGTH_LONG).show();
        }
    }
}
