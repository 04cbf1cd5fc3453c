// Stand-in for the ad service's ad listener: onAdOpened() is told when an ad opens, onAdClosed()
// when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
