/*
 * Touch handler for the settings page that hides the keyboard through the fragment and returns
 * false, so the touched view still receives the event.
 */
package dormeza.com.elcheque;

import android.view.MotionEvent;
import android.view.View;

class SettingsTouchListener implements View.OnTouchListener {
    final SettingsFragment settingsFragment;

    SettingsTouchListener(SettingsFragment settingsfragment) {
        settingsFragment = settingsfragment;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        settingsFragment.hideKeyboard();
        return false;
    }
}
