// Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not served here): no network;
// a request counts as loaded at once and tells the listener set by then, and show() uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing here, unlike the real InterstitialAd, which displays the ad full screen.
     */
    public void show() {
        loaded = false;
    }
}
