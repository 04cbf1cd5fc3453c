/*
 * Sets the shared skipAd flag whenever the interstitial opens or closes, so MainFragment's next
 * visible pass does not advance its ad counter.
 */
package dormeza.com.elcheque;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final MainFragment fragment;

    InterstitialAdListener(MainFragment mainfragment) {
        super();
        fragment = mainfragment;
    }

    public void onAdClosed() {
        MainFragment.skipAd = true;
    }

    public void onAdOpened() {
        MainFragment.skipAd = true;
    }
}
