/*
 * Robolectric tests of the Status, SMS and Jokes tabs and the StatusList screens they open, all
 * driven through App. They check the category lists and the extras a tap sends, row text and tint,
 * and opening ViewStatus. They also check the interstitial that delays the seventh open and the
 * copy, share, WhatsApp, Translate and favourite buttons. Robolectric only records start requests,
 * so each next screen is built by hand from the recorded intent.
 */
package com.galrevik.beststatus;

import static com.galrevik.beststatus.App.click;
import static com.galrevik.beststatus.App.next;
import static com.galrevik.beststatus.App.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.galrevik.beststatus.Activity.MainActivity;
import com.galrevik.beststatus.Activity.StatusList;
import com.galrevik.beststatus.Activity.ViewStatus;
import com.galrevik.beststatus.Model.Categories;
import com.galrevik.beststatus.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {
    /**
     * Used for the clipboard and for a Database handle that reads what the favourite button wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachCategoryTabListsItsOwnCategoriesAndOpensOne() {
        MainActivity main = App.start();
        // Pager indices of the three category tabs; index 1 is Quotes, which has no category list.
        int[] tabs = {0, 2, 3};
        String[] first = {"Attitude", "Good Morning", "School"};
        for (int i = 0; i < tabs.length; i++) {
            ListView list = (ListView) App.tab(main, tabs[i]);
            assertEquals(first[i], list.getItemAtPosition(0));
            // Taps index 1 rather than 0 so that a missing or default catPos cannot pass.
            list.performItemClick(null, 1, 1);
            Intent intent = next();
            assertEquals(StatusList.class.getName(), intent.getComponent().getClassName());
            // A default of -1 makes a missing extra fail instead of matching 0.
            assertEquals(tabs[i], intent.getIntExtra("tabPos", -1));
            assertEquals(1, intent.getIntExtra("catPos", -1));
            assertEquals(list.getItemAtPosition(1), ((Categories) intent.getSerializableExtra("category")).getCatnm());
        }
    }

    @Test
    public void statusListShowsTheCategoryInTintedRows() {
        StatusList statusList = App.openCategory(App.start(), 2, 1);
        // StatusList.onCreate fills these statics from the extras and from the category (SMS,
        // category 1).
        assertEquals(2, StatusList.tabPos);
        assertEquals(1, StatusList.catPos);
        assertEquals("#e83e8c", StatusList.catbg);
        View row = row(statusList, 1);
        assertEquals("Another year older, another year wiser. Happy birthday!", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // The expected tint #dc3545 differs from the category's catbg #e83e8c; Quotes row 1
        // expects the same #dc3545.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#dc3545"), PorterDuff.Mode.SRC_ATOP), row.getBackground().getColorFilter());
    }

    @Test
    public void rowTapOpensViewStatusInTheCategoryColour() {
        // Row 2 of Status category 0; one tap is below the ad count, so the screen opens at once.
        row(App.openCategory(App.start(), 0, 0), 2).performClick();
        Intent intent = next();
        assertEquals(0, intent.getIntExtra("tabPos", -1));
        TextView shown = (TextView) App.content(Robolectric.buildActivity(ViewStatus.class, intent).setup().get());
        assertEquals("My life, my rules, my way.", shown.getText().toString());
        // Status category 0's catbg #009688 reaches ViewStatus and becomes its background.
        assertEquals(Color.parseColor("#009688"), ((ColorDrawable) shown.getBackground()).getColor());
    }

    @Test
    public void seventhTapShowsTheAdAndTheStatusOpensWhenItCloses() {
        View row = row(App.openCategory(App.start(), 0, 0), 0);
        // Taps 1 through 6 each start ViewStatus at once.
        for (int i = 1; i <= 6; i++) {
            row.performClick();
            assertEquals(ViewStatus.class.getName(), next().getComponent().getClassName());
        }
        row.performClick();
        // The seventh tap shows the interstitial, so nothing starts yet.
        assertNull(next());
        // Running the main looper calls the posted onAdClosed, which then starts ViewStatus with
        // row 0's text.
        App.idle();
        assertEquals("I am not perfect, but I am always myself.", next().getStringExtra("status"));
    }

    @Test
    public void noAdLoadsOnceNoAdsIsPurchased() {
        MainActivity main = App.start();
        // Reports only the no-ads product as bought. It is assigned after start so the new
        // StatusList's adapter reads it.
        MainActivity.bp = new BillingProcessor(main, "") {
            @Override
            public boolean isPurchased(String productId) {
                return "noads.beststatus".equals(productId);
            }
        };
        View row = row(App.openCategory(main, 0, 0), 0);
        // Seven taps, which include the one that showed the ad in the test above, all open at
        // once.
        for (int i = 1; i <= 7; i++) {
            row.performClick();
            assertEquals(ViewStatus.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void copyPutsTheRowOnTheClipboard() {
        // Jokes category 0, row 1.
        click(row(App.openCategory(App.start(), 3, 0), 1), R.id.btnCopy);
        assertEquals("Why was the math book sad? It had too many problems.", context.getSystemService(ClipboardManager.class).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTextWithTheFooter() {
        click(row(App.openCategory(App.start(), 0, 2), 0), R.id.btnShare);
        Intent intent = next();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the start is checked: the status, a blank line, then a footer beginning "For more
        // status".
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Small steps every day still move you forward.\n\nFor more status"));
    }

    @Test
    public void whatsappGetsTheTextOrTellsItIsAbsent() {
        View row = row(App.openCategory(App.start(), 0, 0), 0);
        click(row, R.id.btnWhatsapp);
        Intent intent = next();
        assertEquals("com.whatsapp", intent.getPackage());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("I am not perfect"));
        // From here on, Robolectric starts only intents that resolve to a known activity, so the
        // WhatsApp intent throws ActivityNotFoundException and the toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row, R.id.btnWhatsapp);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translateHandsTheTextToTranslateOrTellsItIsAbsent() {
        View row = row(App.openCategory(App.start(), 0, 1), 1);
        click(row, R.id.btnTranslate);
        Intent intent = next();
        assertEquals("com.google.android.apps.translate", intent.getPackage());
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("Friends make the good days better and the hard days easier.", intent.getStringExtra(Intent.EXTRA_TEXT));
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row, R.id.btnTranslate);
        assertEquals("Google Translate has not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteButtonSavesAndRemovesTheRow() {
        View row = row(App.openCategory(App.start(), 3, 1), 1);
        View button = row.findViewById(R.id.btnFavourite);
        // The drawable's resource id tells fav (not saved) from fav_filled (saved).
        assertEquals(R.drawable.fav, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_filled, shadowOf(button.getBackground()).getCreatedFromResId());
        Database database = new Database(context);
        // check returns 0 for a saved (tab, category, row) key and 1 for one not saved, as the
        // checks before and after removal show.
        assertEquals(0, database.check(3, 1, 1));
        // Robolectric starts each test with empty storage, so the only saved text is first.
        assertEquals("Why don't cats play poker in the jungle? Too many cheetahs.", database.getStatus().get(0));
        button.performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(1, database.check(3, 1, 1));
    }
}
