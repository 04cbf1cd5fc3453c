/*
 * Click handler that sets the static MainFragment.skipAd flag, then moves the ViewPager found in
 * the fragment's activity back to page 0.
 */
package dormeza.com.elcheque;

import android.support.v4.view.ViewPager;
import android.view.View;

class BackButtonListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    BackButtonListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        MainFragment.skipAd = true;
        ViewPager viewPager = fragment.getActivity().findViewById(R.id.pager);
        viewPager.setCurrentItem(0);
    }
}
