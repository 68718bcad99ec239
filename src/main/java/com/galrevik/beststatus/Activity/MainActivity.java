/*
 * Starts the app. It creates the shared billing processor, fills the ViewPager with the tabs from
 * ViewPagerAdapter, and adds an options menu whose one item opens Favourites.
 */
package com.galrevik.beststatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.galrevik.beststatus.Adapter.ViewPagerAdapter;
import com.galrevik.beststatus.R;

public class MainActivity extends FragmentActivity {

    /**
     * Both list adapters ask it whether "noads.beststatus" is purchased before they load an ad.
     */
    public static BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the pager is built, so the static is ready when a tab's adapter asks about a
        // purchase; each new MainActivity replaces it.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY");

        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has no id; only its title tells it apart.
        menu.add("Favourites");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu holds the one entry.
        startActivity(new Intent(this, Favourites.class));
        // True marks the selection as handled.
        return true;
    }
}
