/*
 * On click, resets the fragment and then hides the keyboard through it, in that order.
 */
package dormeza.com.elcheque;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final MainFragment fragment;

    ResetClickListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reset();
        fragment.hideKeyboard();
    }
}
