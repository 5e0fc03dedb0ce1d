/*
 * Keeps an application-wide Context and one interstitial ad that other screens reach through
 * static fields. onCreate stores the application as that context and starts loading the ad once
 * per process, so callers must check isLoaded before showing it.
 */
package com.calvolor.all_god_mantra;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppData extends Application {
    private static Context mContext;
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        loadInterstiallAs();
    }
    public static Context getContext() {
        return mContext;
    }
/// inter stilal Ads
    private void loadInterstiallAs(){
        interstitialAd = new InterstitialAd(this);

        // The ad unit id comes from the interstilal_ads string resource and is set before loadAd
        // is called.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstilal_ads));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {


            }
        });
    }

}
