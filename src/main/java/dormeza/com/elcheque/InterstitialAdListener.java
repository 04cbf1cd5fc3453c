package dormeza.com.elcheque;

import com.google.android.gms.ads.a_2;

/**
 * Ad callbacks set skipAd so closing an ad isn't counted as another visit.
 */
class InterstitialAdListener extends a_2 {
    final MainFragment fragment;

    InterstitialAdListener(MainFragment mainfragment) {
        super();
        fragment = mainfragment;
    }

    public void a() {
        MainFragment.skipAd = true;
    }

    public void c() {
        MainFragment.skipAd = true;
    }
}
