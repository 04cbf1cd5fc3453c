// Stand-in for the ad service's interstitial ad (no real ad service is reached here): a load
// marks the ad loaded, and showing a loaded ad counts one showing and tells the listener that the
// ad opened and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** Showings of loaded ads since the process started; a real ad would draw over the app. */
    public static int shownCount;

    private AdListener listener;
    private String unitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here; the real library loads over the network and finishes later.
        loaded = unitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
