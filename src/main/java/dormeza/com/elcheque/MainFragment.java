/*
 * Main page that keeps a list of amount strings, shows them as editable rows, and shows their sum
 * with optional service, tax and tip percentages. initViews binds the views, resets values to one
 * "0.0" row and builds the adapter. setUserVisibleHint then reloads rates and settings from
 * preferences, recomputes the total and counts visits toward an interstitial ad. Row handlers,
 * toggles and keyboard callbacks change values or toggle state and then call recalculateTotal,
 * which parses each entry, applies the percentages and updates the label. listView and skipAd are
 * static, so other classes read and write them directly.
 */
package dormeza.com.elcheque;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements KeyboardVisibilityListener {

	AmountListAdapter adapter;
	ImageButton resetButton, addButton;
	ImageButton tipButton, serviceButton, taxButton;

    LinearLayout buttonsLayout;
    FrameLayout labelFrame;
    TextView totalLabel;
    /**
     * Amount strings shared by reference with the adapter. recalculateTotal rewrites plain entries
     * in float form, while fractions like "30/2" are kept as typed.
     */
    List values = new ArrayList();

    /**
     * Percentages used when the matching toggle is selected; they are overwritten from preferences
     * each time the page becomes visible.
     */
    float tipRate = 5, serviceRate = 12, taxRate = 10;

    boolean useSounds = true;
    /**
     * Single shared toast, so each toggle can cancel the previous message before showing its own.
     */
    static Toast toast;

    InputMethodManager inputMethodManager;
    View rootView;

    /**
     * Set by the ad and page-change callbacks so the next visible pass does not advance adCount;
     * that pass clears it again.
     */
    public static boolean skipAd = false;
    /**
     * Visit counter stored in preferences. An ad is shown when it reaches a multiple of 4, and it
     * then restarts at 1.
     */
    int adCount = 1;
    /**
     * Static so the page-change listener can reach the list without a fragment reference; each
     * initViews call replaces it.
     */
    public static ScrollViewAdapterView listView;
    private InterstitialAd interstitialAd;

    /**
     * Last keyboard visibility reported to onKeyboardVisibilityChanged.
     */
    boolean hasFocus = false;


    /**
     * Restores a single "0.0" row, builds a new adapter over the cleared list, turns off all three
     * percentage toggles with their inactive icons, and resets the label without calling
     * recalculateTotal.
     */
    final void reset() {
        values.clear();
        values.add("0.0");
        setupList();
        tipButton.setSelected(false);
        serviceButton.setSelected(false);
        taxButton.setSelected(false);
        tipButton.setImageResource(R.drawable.button_tip_inactive);
        serviceButton.setImageResource(R.drawable.button_service_inactive);
        taxButton.setImageResource(R.drawable.button_tax_inactive);
        totalLabel.setText("Total = 0.00");
    }

    /**
     * Creates a new adapter over values and wires the list and adapter callbacks. The slash and
     * remove callbacks can be set after the adapter is attached because the row handlers read them
     * only when pressed.
     */
    private void setupList() {
        adapter = new AmountListAdapter(getActivity(), null, values, LandingActivity.typeface, true);
        listView.setAdapter(adapter);
        listView.setOnSelectionChangedListener(new AmountFieldValidator(this));
        adapter.notifyDataSetChanged();
        adapter.setOnSlashListener(new RecalculateOnSlashListener(this));
        adapter.setOnRemoveListener(new RecalculateOnRemoveListener(this));
        listView.setOnItemClickListener(new ItemClickKeyboardListener(this));
    }

    /**
     * Creates the interstitial and its listener but loads no ad; loading happens in
     * setUserVisibleHint.
     */
    private void setupAds() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

    }

    /**
     * Shows the ad only when one has finished loading, so a call before that does nothing.
     */
    private void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Sums every entry, then applies service, tax and tip in that order, each on the running
     * total, so they compound. Example: entries "100" and "30/2" give 115. With service at 12 and
     * tax at 10 selected, 115 becomes 128.8 and then 141.68, shown as "Total = 141.68".
     */
    public void recalculateTotal() {
        float total = 0.0F;
        for (int i = 0; i < values.size(); i++) {

            float amount = 0.0F;
            try {
                // A fraction is split on the slash. An unparsable numerator counts as 0, and an
                // unparsable or zero denominator counts as 1. So "30/0" counts as 30, while "12/"
                // splits into one part and counts as 0.
                if (values.get(i).toString().contains("/")) {
                    String[] parts = values.get(i).toString().split("/");
                    if (parts != null && parts.length > 1) {
                        float dividend = 0.0F;
                        try {
                            dividend = Float.parseFloat(parts[0]);
                        } catch (Exception ignored) {
                        }
                        float divisor = 1.0F;
                        try {
                            divisor = Float.parseFloat(parts[1]);
                        } catch (Exception ignored) {
                        }
                        if (divisor == 0.0F)
                            divisor = 1.0F;
                        amount = dividend / divisor;
                    }
                } else {
                    // An unparsable plain entry leaves amount at 0.
                    amount = Float.parseFloat(values.get(i).toString().trim());
                }
            } catch (Exception ignored) {
            }

            // Plain entries are rewritten in float form, so "7" becomes "7.0" and "abc" becomes
            // "0.0". Fractions stay as typed so the slash is kept.
            if (!values.get(i).toString().contains("/")) {
                values.set(i, String.valueOf(amount));
            }
            total += amount;
        }


        // Order matters: each percentage is taken on the total already raised by the one before
        // it.
        if (serviceButton.isSelected()) {
            total += (serviceRate * total) / 100F;
        }
        if (taxButton.isSelected()) {
            total += (taxRate * total) / 100F;
        }
        if (tipButton.isSelected()) {
            total += (tipRate * total) / 100F;
        }
        totalLabel.setText("Total = " + new DecimalFormat("0.00").format(total));
    }

    /**
     * Hides the soft keyboard for whichever view has focus. Any failure, such as having no focused
     * view, is swallowed, and the total is recalculated either way.
     */
    void hideKeyboard() {
        try {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }

        recalculateTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first inflated layout is kept and returned on later calls, so the views bound by
        // initViews stay the ones shown.
        if (rootView == null)
            rootView =
                    inflater.inflate(R.layout.activity_main, container, false);

        return rootView;

    }


    /**
     * Walks the view tree depth first and gives each view a touch handler that hides the keyboard,
     * unless it is a text field, image button, image view or the amount list. Tapping background
     * areas therefore dismisses the keyboard and updates the total.
     */
    public void attachTouchListeners(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText) && !(view instanceof ImageButton) && !(view instanceof ImageView) && !(view instanceof ScrollViewAdapterView)) {

            view.setOnTouchListener(new FragmentTouchListener(this));
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                attachTouchListeners(innerView);
            }
        }
    }


    /**
     * When the keyboard shows, a zero amount in the selected row is cleared for typing. When it
     * hides, an empty or zero field is set back to "0.0". Text with a slash is left alone in both
     * cases. On any page but the first, the field loses focus and the method returns without
     * computing the total.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean visibility) {
        if (rootView != null) {
            hasFocus = visibility;
            View selectedView = listView.getSelectedView();
            if (selectedView != null) {
                EditText selectedEdit = selectedView.findViewById(R.id._Label);
                if (selectedEdit != null) {
                    ViewPager viewpager = getActivity().findViewById(R.id.pager);
                    if (viewpager.getCurrentItem() != 0) {
                        selectedEdit.clearFocus();
                        return;
                    }

                    selectedEdit.requestFocus();

                    // Empty or unparsable text counts as 0 here, which is what lets a blank field
                    // be refilled with "0.0".
                    float testFloat = 0;
                    try {
                        testFloat = Float.valueOf(selectedEdit.getText().toString().trim());
                    } catch (Exception e) {
                    }

                    if (visibility) {

                        if (testFloat == 0 && !selectedEdit.getText().toString().contains("/"))
                            selectedEdit.setText("");
                    } else if (testFloat == 0 && !selectedEdit.getText().toString().contains("/"))
                        selectedEdit.setText("0.0");

                }
            }
            recalculateTotal();
        }
    }

    /**
     * Runs when the pager changes this page's visibility and on every resume. It matches the
     * list's visibility to the page, and when visible reloads the rates, sound setting and ad
     * count from preferences. The defaults are 5, 12, 10, true and 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView != null) {
            listView.setVisibility(isVisibleToUser ? View.VISIBLE : View.INVISIBLE);

            if (isVisibleToUser) {

                tipRate = LandingActivity.preferences.getFloat("tippingRate", 5);
                serviceRate = LandingActivity.preferences.getFloat("ServiceRate", 12);
                taxRate = LandingActivity.preferences.getFloat("taxRate", 10);
                useSounds = LandingActivity.preferences.getBoolean("UseSounds", true);
                adCount = LandingActivity.preferences.getInt("adCount", 1);

                if (listView != null) {

                    listView.soundEnabled = useSounds;

                    recalculateTotal();

                    // Touch handlers are attached again on each visible pass.
                    final View mainView = rootView.findViewById(R.id.main_layout);
                    attachTouchListeners(mainView);
                    boolean firstTime = LandingActivity.preferences.getBoolean("firstTime", true);

                    // The help screen opens only while the stored firstTime flag is still true;
                    // the editor below then stores false.
                    if (firstTime) {
                        firstTime = false;
                        HelpActivity.showOnLaunch = true;
                        startActivity(new Intent(getActivity(), HelpActivity.class));
                    }
                    // An ad is requested on each visible pass, so one may already be loaded when
                    // the counter reaches a multiple of 4.
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                    // Example: starting from a stored 1, three visits without skipAd give 2, 3 and
                    // 4. At 4 the ad is shown if loaded and the counter returns to 1. A pass with
                    // skipAd set leaves the count unchanged and clears the flag.
                    if (!skipAd)
                        adCount++;
                    else
                        skipAd = false;

                    if (adCount % 4 == 0) {
                        showAd();
                        adCount = 1;
                    }

                    // commit writes synchronously, so the new count and flag are stored before the
                    // method returns.
                    SharedPreferences.Editor editor = LandingActivity.preferences.edit();
                    editor.putBoolean("firstTime", firstTime);
                    editor.putInt("adCount", adCount);
                    editor.commit();
                }

            }
        }

    }

    /**
     * Binds all views once the hosting activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViews runs here only if no layout has been inflated yet.
        if (rootView == null) {
            initViews(null);
        }
        // Forces a visible pass on every resume, so rates changed in preferences are picked up.
        setUserVisibleHint(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wheel dies with this page, and its sound pool with it.
        if (rootView != null)
            ((ScrollViewAdapterView) rootView.findViewById(R.id.listView)).releaseSounds();
    }

    /**
     * Inflates a layout if none exists, finds the buttons and label, and wires each toggle and
     * button. It then resets values to one "0.0" row before building the adapter, and registers
     * this fragment for keyboard changes on the root layout.
     */
    void initViews(Bundle savedInstanceState) {

        if (rootView == null) {
            LayoutInflater factory = getLayoutInflater(savedInstanceState);
            rootView = factory.inflate(R.layout.activity_main, null, false);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);


        buttonsLayout = rootView.findViewById(R.id.buttonslinearLayout);
        labelFrame = rootView.findViewById(R.id.labelframeLayout);
        resetButton = rootView.findViewById(R.id.btn_reset);
        addButton = rootView.findViewById(R.id.btn_add);
        tipButton = rootView.findViewById(R.id.btn_tip);
        serviceButton = rootView.findViewById(R.id.btn_service);
        taxButton = rootView.findViewById(R.id.btn_tax);


        tipButton.setOnClickListener(new TipClickListener(this));

        serviceButton.setOnClickListener(new ServiceClickListener(this));

        taxButton.setOnClickListener(new TaxClickListener(this));

        addButton.setOnClickListener(new PagerNextListener(this));

        resetButton.setOnClickListener(new ResetClickListener(this));


        totalLabel = rootView.findViewById(R.id.label_total);
        totalLabel.setTypeface(LandingActivity.typeface);
        totalLabel.setTextSize(28);
        totalLabel.setText("Total = 0.00");

        values.clear();
        values.add("0.0");

        listView = rootView.findViewById(R.id.listView);
        setupList();


        // Attach listener to inform UI on visibility changes.
        KeyboardDetector detector = (KeyboardDetector) rootView.findViewById(R.id.main_layout);
        detector.setListener(this);

        // setUserVisibleHint calls loadAd on this object, so it must exist before a visible pass
        // reaches that point.
        setupAds();

    }

}
