/*
 * Close-button handler for the help pages; it finishes the activity held by the help pager
 * adapter.
 */
package dormeza.com.elcheque;

import android.view.View;

class HelpCloseClickListener implements android.view.View.OnClickListener {
    final HelpPagerAdapter pagerAdapter;

    HelpCloseClickListener(HelpPagerAdapter helppageradapter) {
        pagerAdapter = helppageradapter;
    }

    public void onClick(View view) {
        pagerAdapter.activity.finish();
    }
}
