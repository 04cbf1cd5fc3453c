/*
 * Checks the whole path that StartApp.launch follows from the launcher. The splash hands over to
 * LandingActivity, which opens on the calculator page with a single row reading 0.0 and a zero
 * total, and the splash is left finishing.
 */
package dormeza.com.elcheque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesTheCalculatorWithOneZeroRow() throws Exception {
        Activity landing = StartApp.launch();

        assertTrue(landing instanceof LandingActivity);
        assertEquals(0, ((ViewPager) landing.findViewById(R.id.pager)).getCurrentItem());
        ScrollViewAdapterView list = landing.findViewById(R.id.listView);
        assertEquals(1, list.getChildCount());
        // A fresh row shows its zero as 0.0, while the total label uses two decimals.
        assertEquals("0.0", ((EditText) list.getChildAt(0).findViewById(R.id._Label)).getText().toString());
        assertEquals("Total = 0.00", ((TextView) landing.findViewById(R.id.label_total)).getText().toString());
        assertTrue(StartApp.splash.isFinishing());
    }
}
