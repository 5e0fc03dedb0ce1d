/*
 * Finds the launcher by asking the package manager for the package's launch intent, so it follows
 * whatever the manifest declares rather than a named class. The same intent is handed to the
 * started activity. registerTracks, which DetailActivityTest also calls before each test, sets the
 * one track length that every shadow player reports.
 */
package com.calvolor.all_god_mantra;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app on its host here, Robolectric, which boots the Application that the manifest
 * names (AppData), then the manifest's launcher activity; prints what the list screen shows.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Each placeholder clip in res/raw lasts 5 seconds. */
    static final int TRACK_MILLIS = 5000;

    /** The host's part: its media player must be told each track's length to play it. */
    static void registerTracks() {
        // The provider ignores the source, so every raw track gets a 5000 ms duration and a 0 ms
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 0));
    }

    @Test
    public void start() throws Exception {
        registerTracks();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(((TextView) activity.findViewById(R.id.tvMainCategory_title)).getText());
        ListView list = activity.findViewById(R.id.lv_category);
        // Rows come from the adapter rather than from laid-out children, so rows outside the
        // visible area are printed too.
        for (int i = 0; i < list.getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.textView);
            System.out.println("  " + row.getText());
        }
    }
}
