/*
 * Robolectric tests of the main screen. They check the four tab titles and the unpaid billing
 * state, and the Favourites screen reached through the options menu. They also check that
 * Database.remove deletes duplicate entries and keeps quoted text intact.
 */
package com.galrevik.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.galrevik.beststatus.Activity.Favourites;
import com.galrevik.beststatus.Activity.MainActivity;
import com.galrevik.beststatus.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFourTitledTabsAndSetsAnUnpaidBillingProcessor() {
        MainActivity main = App.start();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The layout's PagerTabStrip is the pager's first child, and its child 1 holds the current
        // page's title.
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        String[] titles = {"Status", "Quotes", "SMS", "Jokes"};
        for (int i = 0; i < titles.length; i++) {
            // False skips the smooth scroll, so one idle() settles the strip on the new title.
            pager.setCurrentItem(i, false);
            App.idle();
            assertEquals(titles[i], ((TextView) strip.getChildAt(1)).getText().toString());
        }
        assertFalse(MainActivity.bp.isPurchased("noads.beststatus"));
    }

    /**
     * RoboMenu collects what onCreateOptionsMenu adds. Selecting item 0 records an intent for
     * Favourites, and the screen is then built from that intent.
     */
    private static ListView openFavourites(MainActivity main) {
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.getItem(0));
        return (ListView) App.content(Robolectric.buildActivity(Favourites.class, App.next()).setup().get());
    }

    @Test
    public void favouritesScreenListsSavedStatusesAndALongPressRemovesOne() {
        // Kept as a controller so the test can pause and resume MainActivity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(0, openFavourites(main).getCount());

        // Saves Status category 1, row 0, then Quotes row 2, so Favourites lists two entries in
        // that order.
        App.click(App.row(App.openCategory(main, 0, 1), 0), R.id.btnFavourite);
        RecyclerView quotes = (RecyclerView) App.tab(main, 1);
        App.click(App.row(quotes, 2), R.id.btnFavourite);

        ListView list = openFavourites(main);
        assertEquals(2, list.getCount());
        // The listener is called directly; position 1 is the Quotes entry.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        // Only the Status entry remains.
        assertEquals(Arrays.asList("A good friend knows all your stories and stays anyway."), new Database(main).getStatus());

        // Resume runs Quotes.onResume, which redraws the rows, so the removed quote's button goes
        // back to fav.
        controller.pause().resume();
        View button = App.row(quotes, 2).findViewById(R.id.btnFavourite);
        assertEquals(R.drawable.fav, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void removeDeletesEveryCopyOfThePositionsAndKeepsQuotedText() {
        Database database = new Database(App.start());
        // Two identical entries with an apostrophe and double quotes, plus one with a different
        // last number.
        database.addFavourite(1, 0, 0, 0, "It's \"quoted\"");
        database.addFavourite(1, 0, 0, 0, "It's \"quoted\"");
        database.addFavourite(1, 0, 0, 1, "other");
        assertEquals(Arrays.asList("It's \"quoted\"", "It's \"quoted\"", "other"), database.getStatus());
        // Must delete both copies and leave "other".
        database.remove(0, 0, 0);
        assertEquals(1, database.check(0, 0, 0));
        assertEquals(Arrays.asList("other"), database.getStatus());
    }
}
