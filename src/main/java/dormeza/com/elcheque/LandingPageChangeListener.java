package dormeza.com.elcheque;

import android.support.v4.view.ViewPager;

/**
 * On page change, hides the amount list off the first page.
 */
class LandingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final LandingActivity activity;

    LandingPageChangeListener(LandingActivity landingactivity) {
        super();
        activity = landingactivity;
    }

    public void onPageSelected(int i) {
        // Flags the change so the next visible call doesn't count it toward an ad.
        MainFragment.skipAd = true;
        activity.refreshPageState();
        if (MainFragment.listView != null)
            MainFragment.listView.setVisibility(i != 0 ? 4 : 0);
    }
}
