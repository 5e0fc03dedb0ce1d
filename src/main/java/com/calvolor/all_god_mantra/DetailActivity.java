/*
 * Plays one track from the list sent by CategoryAdapter and lets the user pause, step to the next
 * or previous track, and seek. onCreate reads the three parallel arrays and the start position
 * from the intent extras. init then builds a looping MediaPlayer and wires the buttons. A Handler
 * reposts mUpdateTimeTask every 100 ms between onResume and onPause to move the seek bar, which
 * holds progress as a percentage. progressToTimer and getProgressPercentage convert between that
 * percentage and milliseconds, working in whole seconds.
 */
package com.calvolor.all_god_mantra;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DetailActivity extends AppCompatActivity  implements SeekBar.OnSeekBarChangeListener,MediaPlayer.OnCompletionListener{
    ImageView imPlay, imNext, imPrevouse;
    /**
     * Playback time in milliseconds, saved on pause and restored when play is pressed again.
     */
    int pausedPosition = 0;
    MediaPlayer mediaPlayer;
    TextView tvTitle, tvsubTitle;
    int[] track_array;
    String[] listsubtitle, list_title;
    SeekBar songProgressBar;
    /**
     * Index into track_array, list_title and listsubtitle; only the next and previous buttons
     * change it.
     */
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);
        // The extras carry the keys CategoryAdapter puts in its bundle; a missing "position" falls
        // back to 0.
        Bundle bundleden = getIntent().getExtras();
        track_array = bundleden.getIntArray("list_track");
        list_title = bundleden.getStringArray("list_title");
        listsubtitle = bundleden.getStringArray("list_subtitle");
        position = getIntent().getIntExtra("position", 0);
        init();
        loadBanner();
    }

    public void init() {
        imNext = findViewById(R.id.imNext);
        imPrevouse = findViewById(R.id.impPrevouse);
        imPlay = findViewById(R.id.imPlayPuse);
        tvTitle = findViewById(R.id.tvDetailTitle);
        tvsubTitle = findViewById(R.id.tvDetailSubtitle);
        songProgressBar = findViewById(R.id.songProgressBar);
        tvTitle.setText(list_title[position]);
        tvsubTitle.setText(listsubtitle[position]);
        mediaPlayer = MediaPlayer.create(DetailActivity.this, track_array[position]);
        // Looping makes the current track repeat until the user changes it.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        imPlay.setImageResource(R.drawable.puase);
        imPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback and swaps the button icon to show the action the next tap will
                // take.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    pausedPosition = mediaPlayer.getCurrentPosition();
                    imPlay.setImageResource(R.drawable.play);
                } else {
                    mediaPlayer.seekTo(pausedPosition);
                    mediaPlayer.start();
                    imPlay.setImageResource(R.drawable.puase);
                }
                // After either branch, playback jumps to the time the seek bar shows. For example,
                // progress 50 on a 183500 ms track gives 183 s, then 91.5 truncated to 91, so
                // 91000 ms.
                int totalDuration = mediaPlayer.getDuration();
                int currentPosition = progressToTimer(songProgressBar.getProgress(), totalDuration);

                // forward or backward to certain seconds
                mediaPlayer.seekTo(currentPosition);

                // progress is kept as a percentage
                songProgressBar.setMax(100);
            }
        });
        imNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Lentha" + track_array.length);
                System.out.println("LenthaP" + position);
                // Advances only when another track exists: with 10 tracks, position 9 is the last
                // and the click does nothing. The old player is stopped and released before its
                // replacement is created.
                if (track_array.length > position + 1) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    position = position + 1;
                    mediaPlayer = MediaPlayer.create(DetailActivity.this, track_array[position]);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    imPlay.setImageResource(R.drawable.puase);
                    tvTitle.setText(list_title[position]);
                    tvsubTitle.setText(listsubtitle[position]);
                    songProgressBar.setProgress(0);
                }
            }
        });
        imPrevouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Lentha" + track_array.length);
                System.out.println("LenthaP" + position);
                // Steps back only above index 0. Like next, it releases the old player, rebuilds
                // it for the new index and resets the bar.
                if (position > 0) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    position = position - 1;
                    mediaPlayer = MediaPlayer.create(DetailActivity.this, track_array[position]);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    imPlay.setImageResource(R.drawable.puase);
                    tvTitle.setText(list_title[position]);
                    tvsubTitle.setText(listsubtitle[position]);
                    songProgressBar.setProgress(0);
                }
            }
        });
        songProgressBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }
    public void loadBanner() {
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ads));
        mAdView.setAdSize(AdSize.BANNER);
        final LinearLayout adContainer = findViewById(R.id.adBanner);
        adContainer.addView(mAdView);
        //calling load banner
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released here so it doesn't outlive the screen.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayer.pause();
        // Drops any pending progress update while the screen is away; onResume posts it again.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One post is enough because run reposts itself until a removeCallbacks call stops it.
        mHandler.post(mUpdateTimeTask);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        System.out.println("POSITION" + mediaPlayer.getCurrentPosition());
        System.out.println("DURATION" + mediaPlayer.getDuration());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops updates while the user drags, so the loop doesn't move the thumb under their
        // finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mediaPlayer.getDuration();
        // Converts the released thumb's percentage into milliseconds, seeks there, then restarts
        // the update loop.
        int currentPosition = progressToTimer(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        mediaPlayer.seekTo(currentPosition);
        mHandler.post(mUpdateTimeTask);
    }
    /**
     * Works in whole seconds; for example, progress 25 of 10999 ms gives 10 s, then 2.5 truncated
     * to 2, returned as 2000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
    /**
     * Created during construction, before onCreate, so onResume and onPause can use it
     * immediately.
     */
    private Handler mHandler = new Handler();
    // Runnable that updates the song progress bar
    private Runnable mUpdateTimeTask = new Runnable() {
        // Reads the live player on each run, so it follows whichever player next or previous last
        // created.
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            // Updating progress bar
            int progress = getProgressPercentage(currentDuration, totalDuration);
            songProgressBar.setProgress(progress);
            // Run again after 100 milliseconds
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Truncates both times to whole seconds before dividing. For example, 45600 ms of 183500 ms
     * gives 45/183 = 24.59%, returned as 24.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        // return percentage
        return percentage.intValue();
    }
    @Override
    public void onBackPressed() {
        // The screen is finished first, then playback stops and the shared interstitial from
        // AppData is shown only if it has finished loading.
        super.onBackPressed();
        mediaPlayer.stop();
        if (AppData.interstitialAd.isLoaded()) {
            AppData.interstitialAd.show();
        }

    }
}
