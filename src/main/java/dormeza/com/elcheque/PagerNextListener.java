/*
 * When clicked, moves the activity's pager to its second page (index 1), finding the pager through
 * the fragment's host activity.
 */
package dormeza.com.elcheque;

import android.support.v4.view.ViewPager;
import android.view.View;

class PagerNextListener implements View.OnClickListener {
    final MainFragment fragment;

    PagerNextListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        ((ViewPager) fragment.getActivity().findViewById(R.id.pager)).setCurrentItem(1);
    }
}
