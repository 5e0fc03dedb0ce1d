/*
 * Robolectric tests of the list screen, CategotyActivity, each built through its full lifecycle
 * with setup(). They check the title text, the ten rows and the banner view. They also check that
 * tapping a row starts DetailActivity carrying the row position and the activity's three static
 * arrays. tapRow is also used by DetailActivityTest, which opens the player with the intent it
 * returns.
 */
package com.calvolor.all_god_mantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategotyActivityTest {

    @Test
    public void applicationIsAppDataWithItsInterstitialLoaded() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppData);
        // With the stub InterstitialAd, loadAd marks the ad loaded at once, so this passes only if
        // the application called loadAd at startup and no show() followed.
        assertTrue(AppData.interstitialAd.isLoaded());
    }

    @Test
    public void listShowsAppNameTenTitlesAndBanner() {
        CategotyActivity activity = Robolectric.buildActivity(CategotyActivity.class).setup().get();
        assertEquals("All God Mantra", ((TextView) activity.findViewById(R.id.tvMainCategory_title)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_category);
        assertEquals(10, list.getCount());
        // Lets the pending layout pass run so the ListView creates its child rows; getChildAt sees
        // only rows that have been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ajam Nirvikalpam", ((TextView) list.getChildAt(0)).getText().toString());
        // Row 9 may lie below the laid-out rows, so it is read from a view the adapter builds
        // fresh instead of through getChildAt.
        assertEquals("Shree Shani Mantra", rowText(list, 9));
        LinearLayout adBanner = activity.findViewById(R.id.adBanner);
        // With the stub AdView, this child is an empty view that loads no ad.
        assertTrue(adBanner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingARowOpensDetailWithTheListsAndItsPosition() {
        Intent intent = tapRow(3);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("position", -1));
        // assertArrayEquals compares contents, so the extras pass whether they hold these same
        // arrays or copies of them.
        assertArrayEquals(CategotyActivity.trackList, intent.getIntArrayExtra("list_track"));
        assertArrayEquals(CategotyActivity.title_list, intent.getStringArrayExtra("list_title"));
        assertArrayEquals(CategotyActivity.subtitle_list, intent.getStringArrayExtra("list_subtitle"));
    }

    /** Taps row {@code position} of the list screen and returns the intent that the tap started. */
    static Intent tapRow(int position) {
        CategotyActivity activity = Robolectric.buildActivity(CategotyActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_category);
        // The row is built fresh and never attached to the list, so the click reaches only a
        // listener set on the row view itself; a ListView item-click listener would not fire here.
        list.getAdapter().getView(position, null, list).performClick();
        // Takes the intent that the activity passed to startActivity off the shadow's queue; it is
        // null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textView)).getText().toString();
    }
}
