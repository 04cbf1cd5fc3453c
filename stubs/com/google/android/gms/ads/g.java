// Stand-in for the ad service's interstitial ad (no real ad service is reached here): a load
// marks the ad loaded, and showing a loaded ad counts one showing and tells the listener that the
// ad opened and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    /** Showings of loaded ads since the process started; a real ad would draw over the app. */
    public static int shownCount;

    private a_2 listener;
    private String unitId;
    private boolean loaded;

    public g(Context context) {
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public void a(String adUnitId) {
        unitId = adUnitId;
    }

    public void a(b_2 request) {
        loaded = unitId != null;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded)
            return;
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.c();
            listener.a();
        }
    }
}
