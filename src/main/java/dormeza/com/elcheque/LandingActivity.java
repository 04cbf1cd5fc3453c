package dormeza.com.elcheque;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Landing screen: a pager with the calculator at page 0 and the settings at page 1.
 */
public class LandingActivity extends FragmentActivity {
    /**
     * Shared by both pages; set before the pages are made.
     */
    public static SharedPreferences preferences;
    public static Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences and typeface are set before super.onCreate, which can restore the pages'
        // fragments that read them.
        preferences = getSharedPreferences("elcheque", Context.MODE_PRIVATE);
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new LandingPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new LandingPageChangeListener(this));
    }

    /**
     * Called on every page change: hides the soft keyboard so the page left behind stops typing.
     */
    void refreshPageState() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, and nothing is typing.
        if (focus != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
