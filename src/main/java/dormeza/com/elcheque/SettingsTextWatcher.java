/*
 * Only afterTextChanged does work: each finished edit calls the fragment's saveSettings, so stored
 * values follow every keystroke. The other two callbacks are left empty.
 */
package dormeza.com.elcheque;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores the settings after every change of a rate field.
 */
class SettingsTextWatcher implements TextWatcher {
    final SettingsFragment settingsFragment;

    SettingsTextWatcher(SettingsFragment settingsfragment) {
        settingsFragment = settingsfragment;
    }

    public void afterTextChanged(Editable editable) {
        settingsFragment.saveSettings();
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
