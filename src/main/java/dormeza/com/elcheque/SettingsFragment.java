/*
 * Settings page. It inflates its layout, wires the back, help, website and email views to the
 * small listener classes, and fills the tipping, service and tax fields and the sound checkbox
 * from the shared preferences that LandingActivity holds statically. saveSettings writes the
 * fields back, first refilling any blank field with its stored value. hideKeyboard closes the soft
 * keyboard. The keys and defaults (tippingRate 5, ServiceRate 12, taxRate 10, UseSounds true)
 * appear both in onCreateView and in saveSettings and must match.
 */
package dormeza.com.elcheque;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingsFragment extends Fragment {
    TextView settingsLabel;
    TextView backLabel;
    TextView tippingLabel;
    TextView tippingPercentage;
    TextView serviceLabel;
    TextView servicePercentage;
    TextView taxLabel;
    TextView taxPercentage;
    TextView websiteLink;
    TextView emailLink;
    EditText tippingEdit;
    EditText serviceEdit;
    EditText taxEdit;
    ImageButton backButton;
    ImageButton helpButton;
    CheckBox useSoundCheckbox;
    /**
     * One watcher instance is shared by all three rate fields.
     */
    TextWatcher textWatcher;
    InputMethodManager inputMethodManager;

    void saveSettings()
    {
        // Nothing is read or written until LandingActivity has set its static preferences.
        if (LandingActivity.preferences != null)
        {
            // The stored value or default is used only to refill a field that is blank.
            float tipping = LandingActivity.preferences.getFloat("tippingRate", 5f);
            float service = LandingActivity.preferences.getFloat("ServiceRate", 12f);
            float tax = LandingActivity.preferences.getFloat("taxRate", 10f);
            // A field is blank when it is empty after trimming. This setText also notifies the
            // shared text watcher.
            if (tippingEdit.getText().toString().trim().isEmpty())
                tippingEdit.setText(String.valueOf(tipping));
            if (serviceEdit.getText().toString().trim().isEmpty())
                serviceEdit.setText(String.valueOf(service));
            if (taxEdit.getText().toString().trim().isEmpty())
                taxEdit.setText(String.valueOf(tax));
            // unparsable values are stored as 0
            float newTipping = 0f;
            try {
                // Float.valueOf accepts text such as "7" or "7.5". Text like "abc" throws, and the
                // rate is then stored as 0.
                newTipping = Float.valueOf(tippingEdit.getText().toString().trim());
            }
            catch (Exception ignored) {}
            float newService = 0f;
            try {
                newService = Float.valueOf(serviceEdit.getText().toString().trim());
            }
            catch (Exception ignored) {}
            float newTax = 0f;
            try {
                newTax = Float.valueOf(taxEdit.getText().toString().trim());
            }
            catch (Exception ignored) {}
            SharedPreferences.Editor edit = LandingActivity.preferences.edit();
            edit.putFloat("tippingRate", newTipping);
            edit.putFloat("ServiceRate", newService);
            edit.putFloat("taxRate", newTax);
            edit.putBoolean("UseSounds", useSoundCheckbox.isChecked());
            // commit writes synchronously and blocks until the values are stored.
            edit.commit();
        }
    }

    void hideKeyboard()
    {
        try
        {
            // This throws when no view has focus or the fragment has no activity, and any such
            // exception is swallowed, so the call then does nothing.
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        catch (Exception ignored)
        {

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View RtnView = inflater.inflate(R.layout.activity_settings, container, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        backLabel = RtnView.findViewById(R.id.backLabel);
        backButton = RtnView.findViewById(R.id.btn_back);
        helpButton = RtnView.findViewById(R.id.helpBtn);
        websiteLink = RtnView.findViewById(R.id.Website);
        emailLink = RtnView.findViewById(R.id.Email);
        serviceEdit = RtnView.findViewById(R.id.ServiceEdit);
        taxEdit = RtnView.findViewById(R.id.TaxEdit);
        tippingEdit = RtnView.findViewById(R.id.TippingEdit);
        useSoundCheckbox = RtnView.findViewById(R.id.UseSoundCheckbox);
        // The label views are looked up only when a typeface exists, so those fields stay null
        // otherwise.
        if (LandingActivity.typeface != null)
        {
            settingsLabel = RtnView.findViewById(R.id.settingsLabel);
            settingsLabel.setTypeface(LandingActivity.typeface);
            serviceLabel = RtnView.findViewById(R.id.ServiceLabel);
            serviceLabel.setTypeface(LandingActivity.typeface);
            servicePercentage = RtnView.findViewById(R.id.ServicePercentage);
            servicePercentage.setTypeface(LandingActivity.typeface);
            taxLabel = RtnView.findViewById(R.id.TaxLabel);
            taxLabel.setTypeface(LandingActivity.typeface);
            taxPercentage = RtnView.findViewById(R.id.TaxPercentage);
            taxPercentage.setTypeface(LandingActivity.typeface);
            tippingLabel = RtnView.findViewById(R.id.TippingLabel);
            tippingLabel.setTypeface(LandingActivity.typeface);
            tippingPercentage = RtnView.findViewById(R.id.TippingPercentage);
            tippingPercentage.setTypeface(LandingActivity.typeface);
            websiteLink.setTypeface(LandingActivity.typeface);
            emailLink.setTypeface(LandingActivity.typeface);
        }
        // The back label and back button get separate listener classes, but both set
        // MainFragment.skipAd and return the pager to page 0.
        backLabel.setOnClickListener(new BackToPagerListener(this));
        backButton.setOnClickListener(new BackButtonListener(this));
        helpButton.setOnClickListener(new HelpClickListener(this));
        websiteLink.setOnClickListener(new WebsiteClickListener(this));
        emailLink.setOnClickListener(new EmailClickListener(this));
        textWatcher = new SettingsTextWatcher(this);
        serviceEdit.addTextChangedListener(textWatcher);
        taxEdit.addTextChangedListener(textWatcher);
        tippingEdit.addTextChangedListener(textWatcher);
        useSoundCheckbox.setOnCheckedChangeListener(new SettingsToggleListener(this));
        // The fields are filled after the listeners are attached, so these setText and setChecked
        // calls already reach the watcher and the toggle listener.
        if (LandingActivity.preferences != null)
        {
            float tipping = LandingActivity.preferences.getFloat("tippingRate", 5f);
            float service = LandingActivity.preferences.getFloat("ServiceRate", 12f);
            float taxes = LandingActivity.preferences.getFloat("taxRate", 10f);
            boolean useSounds = LandingActivity.preferences.getBoolean("UseSounds", true);
            tippingEdit.setText(String.valueOf(tipping));
            serviceEdit.setText(String.valueOf(service));
            taxEdit.setText(String.valueOf(taxes));
            useSoundCheckbox.setChecked(useSounds);
            // Touch listeners are installed only when preferences exist.
            attachTouchListener(RtnView.findViewById(R.id.settings_layout));
        }
        return RtnView;
    }
    public void attachTouchListener(View view)
    {
        // Every view in the tree gets its own SettingsTouchListener, except EditText, ImageView
        // (ImageButton included) and ScrollViewAdapterView.
        if (!(view instanceof EditText) && !(view instanceof ImageButton) && !(view instanceof ImageView) && !(view instanceof ScrollViewAdapterView))
            view.setOnTouchListener(new SettingsTouchListener(this));
        // The children of excluded groups are still visited, depth first.
        if (view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++)
                attachTouchListener(viewGroup.getChildAt(i));
        }
    }
}
