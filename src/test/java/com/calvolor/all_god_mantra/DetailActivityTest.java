/*
 * Robolectric tests of the player screen, DetailActivity, opened with the exact intent that a tap
 * on the list screen produces. Time advances only when the tests idle the paused main looper. The
 * shadow media player then moves its position and runs posted progress updates. Every track lasts
 * 5000 ms, as set by Start.registerTracks, so progress percentages follow directly from elapsed
 * time. The tests read tvTitle, mediaPlayer, songProgressBar and the button views as fields, so
 * those fields must stay reachable from this package.
 */
package com.calvolor.all_god_mantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void registerTracks() {
        // Must run before any player is created, because the shadow player needs a registered
        // MediaInfo to accept a data source.
        Start.registerTracks();
    }

    /** Opens the player as the list screen does, by tapping row {@code position}. */
    private static ActivityController<DetailActivity> open(int position) {
        // setup() takes the activity through create, start, resume and visible, so playback has
        // already begun when this returns.
        return Robolectric.buildActivity(DetailActivity.class, CategotyActivityTest.tapRow(position)).setup();
    }

    private static void play(long millis) {
        // Advances the looper clock by millis and runs everything that falls due; play(0) runs
        // only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertShows(DetailActivity activity, int position) {
        assertEquals(CategotyActivity.title_list[position], activity.tvTitle.getText().toString());
        assertEquals(CategotyActivity.subtitle_list[position], activity.tvsubTitle.getText().toString());
        // getSourceResId is the raw resource the player was created from, so this ties the playing
        // track to the same index of trackList.
        assertEquals(CategotyActivity.trackList[position], shadowOf(activity.mediaPlayer).getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.isLooping());
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsAndPlaysTheTappedTrackLooping() {
        DetailActivity activity = open(2).get();
        assertEquals("Om Gan Ganpati Namo nam", activity.tvTitle.getText().toString());
        assertShows(activity, 2);
        // While a track plays, the button shows R.drawable.puase; after a pause it shows
        // R.drawable.play.
        assertEquals(R.drawable.puase, imageOf(activity.imPlay));
    }

    @Test
    public void nextAndPreviousMoveOneTrackAndStopAtTheEnds() {
        // With ten tracks, next from row 8 reaches 9, the last track, and previous from row 1
        // reaches 0, the first.
        clickTwiceToTheEnd(8, true, 9);
        clickTwiceToTheEnd(1, false, 0);
    }

    /** From row {@code from}, next (or previous) moves to the {@code end} track, then stays there. */
    private static void clickTwiceToTheEnd(int from, boolean next, int end) {
        DetailActivity activity = open(from).get();
        ImageView button = next ? activity.imNext : activity.imPrevouse;
        MediaPlayer before = activity.mediaPlayer;
        button.performClick();
        // Moving to another track must end the old player, so each step swaps in a new
        // MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertShows(activity, end);
        MediaPlayer atEnd = activity.mediaPlayer;
        button.performClick();
        // At the end track a second click makes no new player and leaves the same track playing.
        assertSame(atEnd, activity.mediaPlayer);
        assertShows(activity, end);
    }

    @Test
    public void seekBarFollowsPlayback() {
        DetailActivity activity = open(0).get();
        play(2000);
        // 2000 ms into a 5000 ms track is 40 percent.
        assertEquals(40, activity.songProgressBar.getProgress());
    }

    @Test
    public void draggingTheBarSeeksAtWholeSeconds() {
        DetailActivity activity = open(0).get();
        // Calls the seek bar callbacks in the order a drag would, start then stop, with the
        // progress changed in between; the seek comes from the stop.
        activity.onStartTrackingTouch(activity.songProgressBar);
        activity.songProgressBar.setProgress(50);
        activity.onStopTrackingTouch(activity.songProgressBar);
        // Runs the tasks already due so that the seek settles before the position is read.
        play(0);
        // 50 % of 5 s is 2.5 s, kept at whole seconds
        assertEquals(2000, activity.mediaPlayer.getCurrentPosition());
        play(1000);
        // The bar follows on from the seeked spot: 2000 + 1000 = 3000 of 5000 ms is 60.
        assertEquals(60, activity.songProgressBar.getProgress());
    }

    @Test
    public void playPauseResumesNearWhereItPaused() {
        DetailActivity activity = open(0).get();
        play(2500);
        activity.imPlay.performClick();
        // The first click pauses at 2500 ms. The 1000 ms idle that follows must not move the
        // position.
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, imageOf(activity.imPlay));
        play(1000);
        activity.imPlay.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.puase, imageOf(activity.imPlay));
        // Resuming lands at 2000 rather than 2500, the whole second at or below where playback
        // paused.
        assertEquals(2000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void leavingTheScreenPausesAndPlayResumesOnReturn() {
        ActivityController<DetailActivity> controller = open(0);
        DetailActivity activity = controller.get();
        // as on a device, a stopped player does not start again
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        play(1000);
        controller.pause();
        // onPause must pause the player, not stop it, or the EMULATE behaviour would keep the
        // later play click from starting it again.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.mediaPlayer).getState());
        activity.songProgressBar.setProgress(77);
        play(1000);
        // While paused, no progress update overwrites the bar, so the value set by hand survives a
        // further 1000 ms.
        assertEquals(77, activity.songProgressBar.getProgress());
        controller.resume();
        play(0);
        // onResume redraws the bar from the player's position, 1000 of 5000 ms = 20, but does not
        // restart playback; the play click below does that.
        assertEquals(20, activity.songProgressBar.getProgress());
        activity.imPlay.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        play(2000);
        // Playback continues from 1000 ms: after 2000 more, 3000 of 5000 ms is 60.
        assertEquals(60, activity.songProgressBar.getProgress());
    }

    @Test
    public void backStopsPlaybackAndFinishes() {
        DetailActivity activity = open(0).get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back must stop the player, leaving it STOPPED rather than released, and finish the
        // screen.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mediaPlayer).getState());
    }
}
