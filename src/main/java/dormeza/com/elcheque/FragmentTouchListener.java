/*
 * Touch handler that hides the soft keyboard, which also recalculates the total. It returns false
 * so the touched view still handles the event.
 */
package dormeza.com.elcheque;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements android.view.View.OnTouchListener {
    final MainFragment fragment;

    FragmentTouchListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        fragment.hideKeyboard();
        return false;
    }
}
