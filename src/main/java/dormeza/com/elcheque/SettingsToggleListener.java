/*
 * Saves all settings through the settings fragment each time a toggle's checked state changes,
 * whichever state it changed to.
 */
package dormeza.com.elcheque;

import android.widget.CompoundButton;

class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    SettingsToggleListener(SettingsFragment settingsfragment) {
        settingsFragment = settingsfragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag1) {
        settingsFragment.saveSettings();
    }
}
