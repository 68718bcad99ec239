package com.galrevik.beststatus;

import static com.galrevik.beststatus.App.click;
import static com.galrevik.beststatus.App.next;
import static com.galrevik.beststatus.App.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.StrictMode;
import android.os.strictmode.SqliteObjectLeakedViolation;
import android.os.strictmode.Violation;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.beststatus.Activity.ViewStatus;
import com.galrevik.beststatus.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * Starts a fresh MainActivity on each call and returns the laid-out Quotes row at the given
     * position.
     */
    private static View quote(int position) {
        return row((RecyclerView) App.tab(App.start(), 1), position);
    }

    @Test
    public void quotesTabShowsTheQuotes() {
        RecyclerView quotes = (RecyclerView) App.tab(App.start(), 1);
        // quotes.json holds four entries.
        assertEquals(4, quotes.getAdapter().getItemCount());
        View row = row(quotes, 1);
        assertEquals("Happiness is not something ready made. It comes from your own actions.", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // The tint expected for row 1 is the same as for StatusList row 1.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#dc3545"), PorterDuff.Mode.SRC_ATOP), row.getBackground().getColorFilter());
    }

    @Test
    public void quoteOpensWithItsTextAloneAndTheTenthTapShowsTheAd() {
        View row = quote(3);
        // Nine taps each open at once; the ad waits for the tenth.
        for (int i = 1; i <= 9; i++) {
            row.performClick();
            Intent intent = next();
            assertEquals("Every moment is a fresh beginning.", intent.getStringExtra("status"));
            // Quotes send no catbg, so ViewStatus keeps its default, null background.
            assertFalse(intent.hasExtra("catbg"));
            if (i == 1) {
                // Built only on the first pass to check the screen itself.
                TextView shown = (TextView) App.content(Robolectric.buildActivity(ViewStatus.class, intent).setup().get());
                assertEquals("Every moment is a fresh beginning.", shown.getText().toString());
                assertNull(shown.getBackground());
            }
        }
        row.performClick();
        // The tenth tap shows the interstitial instead of starting ViewStatus.
        assertNull(next());
        // Running the main looper closes the ad, and the quote then opens.
        App.idle();
        assertEquals(ViewStatus.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void copyShareAndWhatsappActOnTheQuote() {
        View row = quote(0);
        click(row, R.id.btnCopy);
        assertEquals("The best way to predict the future is to create it.", RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getText().toString());
        click(row, R.id.btnShare);
        assertTrue(next().getStringExtra(Intent.EXTRA_TEXT).startsWith("The best way to predict the future is to create it.\n\nFor more status"));
        click(row, R.id.btnWhatsapp);
        assertEquals("com.whatsapp", next().getPackage());
        // From here on, only intents that resolve start, so the second WhatsApp tap gets the
        // not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row, R.id.btnWhatsapp);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quoteFavouriteIsKeyedTabOneCategoryZeroAndClosesItsCursors() {
        // A thread-safe list, since leak reports can arrive from the finalizer thread.
        List<Violation> leaks = new CopyOnWriteArrayList<>();
        // Runnable::run delivers each violation on the thread that finds it, and only SQLite leak
        // reports are kept.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyListener(Runnable::run, violation -> {
            if (violation instanceof SqliteObjectLeakedViolation) leaks.add(violation);
        }).build());
        View button = quote(2).findViewById(R.id.btnFavourite);
        Database database = new Database(RuntimeEnvironment.getApplication());
        button.performClick();
        // Key (1, 0, 2) is tab 1, category 0, row 2; 0 means saved.
        assertEquals(0, database.check(1, 0, 2));
        assertEquals(R.drawable.fav_filled, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertEquals(1, database.check(1, 0, 2));
        assertEquals(R.drawable.fav, shadowOf(button.getBackground()).getCreatedFromResId());
        // Garbage collection and finalization let StrictMode report any cursor or database the
        // clicks left open.
        System.gc();
        System.runFinalization();
        // No leak reports means both clicks closed what they opened.
        assertEquals(Collections.emptyList(), leaks);
    }
}
