/*
 * Covers the settings page that the pager reaches from the calculator: turning pages, storing each
 * rate as it is typed, opening help and the two contact links. Each fresh launch starts
 * HelpActivity on the first visit, so the first nextStarted() call returns that help intent.
 * Settings are read back from LandingActivity.preferences, and their effect is checked on the
 * calculator total and on the wheel's sound.
 */
package dormeza.com.elcheque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    LandingScreen screen;

    @Before
    public void launch() throws Exception {
        screen = new LandingScreen();
        screen.draw();
    }

    ViewPager pager() {
        return screen.activity.findViewById(R.id.pager);
    }

    Intent nextStarted() {
        // Removes and returns the oldest intent the landing activity started, or null when none is
        // left.
        return shadowOf(screen.activity).getNextStartedActivity();
    }

    void typeSetting(int id, String text) {
        ((EditText) screen.activity.findViewById(id)).setText(text);
    }

    @Test
    public void pagesTurnToSettingsAndBack() {
        InputMethodManager keyboard = (InputMethodManager) screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(screen.field(0), 0);
        // The field gets focus as well, because refreshPageState hides the keyboard through the
        // current focus when the page changes.
        shadowOf(screen.activity).setCurrentFocus(screen.field(0));

        // btn_add on the calculator turns to the settings page, which hides the wheel and the
        // keyboard.
        screen.click(R.id.btn_add);
        assertEquals(1, pager().getCurrentItem());
        assertEquals(View.INVISIBLE, screen.list().getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Both backLabel and btn_back return the pager to the calculator.
        screen.click(R.id.backLabel);
        assertEquals(0, pager().getCurrentItem());
        assertEquals(View.VISIBLE, screen.list().getVisibility());
        screen.click(R.id.btn_add);
        screen.click(R.id.btn_back);
        assertEquals(0, pager().getCurrentItem());
        // After the launch and two round trips to settings, the stored ad count reads 2.
        assertEquals(2, LandingActivity.preferences.getInt("adCount", 0));
    }

    @Test
    public void settingsAreStoredAtOnceAndUsedByTheCalculator() throws Exception {
        screen.click(R.id.btn_add);
        // Each setText fires SettingsTextWatcher, so every value is stored before the page is
        // left.
        typeSetting(R.id.TippingEdit, "10");
        // An empty service rate is written back as 12.0 and stored as 12, and a lone dot stores 0
        // for tax.
        typeSetting(R.id.ServiceEdit, "");
        typeSetting(R.id.TaxEdit, ".");
        screen.click(R.id.UseSoundCheckbox);

        assertEquals(10f, LandingActivity.preferences.getFloat("tippingRate", -1), 0);
        assertEquals("12.0", ((EditText) screen.activity.findViewById(R.id.ServiceEdit)).getText().toString());
        assertEquals(12f, LandingActivity.preferences.getFloat("ServiceRate", -1), 0);
        assertEquals(0f, LandingActivity.preferences.getFloat("taxRate", -1), 0);
        assertFalse(LandingActivity.preferences.getBoolean("UseSounds", true));

        screen.click(R.id.btn_back);
        screen.type("100");
        screen.click(R.id.btn_tip);
        screen.click(R.id.btn_tax);
        // 100 × 1.10 tip × 1.00 tax = 110.00, so the stored rates, not the defaults, reach the
        // calculator.
        assertEquals("Total = 110.00", screen.total());

        // The pool is marked loaded, so the missing tock after the selection change can only come
        // from the sound setting.
        SoundPool soundPool = screen.loadedSoundPool();
        screen.tapRow(0, R.id._addBtn);
        assertEquals(1, screen.list().selectedPosition);
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.tock));
    }

    @Test
    public void helpOpensOnTheFirstVisitAndFromSettings() {
        // The launch has already started help and stored firstTime as false, so a resume does not
        // start it again.
        assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(LandingActivity.preferences.getBoolean("firstTime", true));
        StartApp.landingController.pause().resume();
        assertNull(nextStarted());

        screen.click(R.id.btn_add);
        screen.click(R.id.helpBtn);
        Intent help = nextStarted();
        // Builds the help screen from the intent that the settings page started.
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class, help).setup();
        HelpActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.help_pager);
        ViewGroup dots = activity.findViewById(R.id.help_dots);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        // White marks the current page's dot and grey the other, before any page turn.
        assertEquals(R.drawable.circle_white, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_grey, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());

        // Turning to page 1 swaps the two colours.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.circle_grey, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_white, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.closeHelp).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheWebsiteAndANewMail() {
        // Drains the help intent left from the first visit, so the next two reads return the
        // intents the links start.
        nextStarted();
        screen.click(R.id.btn_add);
        screen.click(R.id.Website);
        Intent web = nextStarted();
        // The website opens as a view of the site address, and the email as a mailto address for a
        // new message.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.dormeza.com", web.getDataString());

        screen.click(R.id.Email);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@dormeza.com", mail.getDataString());
    }
}
