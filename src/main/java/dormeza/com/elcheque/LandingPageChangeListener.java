/*
 * On each page change, it sets skipAd, refreshes the activity's page state, and shows
 * MainFragment's shared list only on page 0, hiding it on every other page.
 */
package dormeza.com.elcheque;

import android.support.v4.view.ViewPager;
import android.view.View;

class LandingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final LandingActivity activity;

    LandingPageChangeListener(LandingActivity landingactivity) {
        super();
        activity = landingactivity;
    }

    public void onPageSelected(int position) {
        MainFragment.skipAd = true;
        activity.refreshPageState();
        if (MainFragment.listView != null)
            MainFragment.listView.setVisibility(position != 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
