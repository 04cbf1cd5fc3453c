/*
 * Click handler that sets the static MainFragment.skipAd flag, then returns the ViewPager found in
 * the fragment's activity to its first page.
 */
package dormeza.com.elcheque;

import android.support.v4.view.ViewPager;
import android.view.View;

class BackToPagerListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    BackToPagerListener(SettingsFragment fragment)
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
