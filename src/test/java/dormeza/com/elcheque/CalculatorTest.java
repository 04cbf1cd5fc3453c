/*
 * Drives the calculator page as a user would, through LandingScreen, then checks row texts, row
 * count, selection and the total label. Each test starts from a fresh launch in launch(), so the
 * wheel begins with one zero row selected. Before the total is read, typing is followed by a tap,
 * a touch outside or a keyboard change. The helpers read state through the wheel's adapter,
 * Robolectric shadows and the shared preferences.
 */
package dormeza.com.elcheque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    LandingScreen screen;

    @Before
    public void launch() throws Exception {
        screen = new LandingScreen();
        screen.draw();
    }

    /** Types each text into the selected row and adds a row after it, which becomes the selected one. */
    void addRows(String... texts) {
        for (String text : texts) {
            screen.type(text);
            // Taps add on the row that is selected now, so each text lands in the row that the
            // previous tap added.
            screen.tapRow(screen.list().selectedPosition, R.id._addBtn);
        }
    }

    int rowCount() {
        // Counts the adapter's items, which can differ from the wheel's child views.
        return screen.list().getAdapter().getCount();
    }

    boolean keyboardShown() {
        return shadowOf((InputMethodManager) screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    int drawableOf(int buttonId) {
        return shadowOf(((ImageButton) screen.activity.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsSumIntoTheTotal() {
        addRows("7", "60/3", "6/0");
        screen.type("abc");
        screen.touchOutside();

        // Worked total: 7, plus 60/3 = 20, plus 6/0 counted as 6, plus abc counted as 0, gives 33.
        // A plain number is rewritten as 7.0, while a division keeps its text.
        assertEquals("Total = 33.00", screen.total());
        assertEquals("7.0", screen.text(0));
        assertEquals("60/3", screen.text(1));
    }

    @Test
    public void addAppendsARowOnlyFromTheSelectedNonzeroRow() {
        // The only row still reads 0.0, so add does nothing.
        screen.tapRow(0, R.id._addBtn);
        assertEquals(1, rowCount());

        addRows("5");
        assertEquals(2, rowCount());
        assertEquals(1, screen.list().selectedPosition);
        assertEquals("0.0", screen.text(1));

        screen.type("4");
        // Row 1 now holds 4, but row 0 is tapped, and add from a row that is not selected leaves
        // the count at 2.
        screen.tapRow(0, R.id._addBtn);
        assertEquals(2, rowCount());
    }

    @Test
    public void deleteRemovesTheSelectedRowAndKeepsTheLastOne() {
        addRows("10");
        screen.type("20");
        // Row 0 is not the selected row, so its delete button removes nothing.
        screen.tapRow(0, R.id._deleteBtn);
        assertEquals(2, rowCount());

        screen.tapRow(1, R.id._deleteBtn);
        assertEquals(1, rowCount());
        assertEquals("Total = 10.00", screen.total());

        // The last row is never removed: its delete clears it back to 0.0 and the total to zero.
        screen.tapRow(0, R.id._deleteBtn);
        assertEquals(1, rowCount());
        assertEquals("0.0", screen.text(0));
        assertEquals("Total = 0.00", screen.total());
    }

    @Test
    public void splitAppendsOneSlashAndTheTotalFollows() {
        screen.type("60");
        screen.tapRow(0, R.id.divideBtn);
        assertEquals("60/", screen.text(0));

        screen.type("60/3");
        // The text already holds a slash, so a second split leaves it as it is.
        screen.tapRow(0, R.id.divideBtn);
        assertEquals("60/3", screen.text(0));
        assertEquals("Total = 20.00", screen.total());
    }

    @Test
    public void surchargesCompoundServiceThenTaxThenTip() {
        screen.type("100");
        screen.click(R.id.btn_service);
        assertEquals("Service is added!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.button_service_active, drawableOf(R.id.btn_service));
        screen.click(R.id.btn_tax);
        // Rates seen here: 100 × 1.12 service = 112, then × 1.10 tax = 123.20, then × 1.05 tip =
        // 129.36. Without service it is 100 × 1.10 × 1.05 = 115.50, so each active rate multiplies
        // in turn.
        assertEquals("Total = 123.20", screen.total());
        screen.click(R.id.btn_tip);
        assertEquals("Tips are added!", ShadowToast.getTextOfLatestToast());
        assertEquals("Total = 129.36", screen.total());

        screen.click(R.id.btn_service);
        assertEquals("Service is removed!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.button_service_inactive, drawableOf(R.id.btn_service));
        assertEquals("Total = 115.50", screen.total());
    }

    @Test
    public void resetLeavesOneZeroRowAndNoSurcharges() {
        addRows("40");
        screen.click(R.id.btn_tax);
        screen.click(R.id.btn_reset);

        assertEquals(1, rowCount());
        // Reads the adapter item rather than a drawn row, because click() settles the screen but
        // does not draw it.
        assertEquals("0.0", screen.list().getAdapter().getItem(0));
        assertFalse(screen.activity.findViewById(R.id.btn_tax).isSelected());
        assertEquals(R.drawable.button_tax_inactive, drawableOf(R.id.btn_tax));
        assertEquals("Total = 0.00", screen.total());
    }

    @Test
    public void wheelSelectsTheCentredRowAndRestoresAZeroRowLeftBehind() {
        addRows("12");
        // Clicking a zero row empties its field for typing.
        screen.field(1).performClick();
        assertEquals("", screen.text(1));

        // Dragging by one row pitch moves the wheel down a row and centres row 0. Row 1, left
        // empty, reads 0.0 again.
        screen.drag(screen.row(1).getTop() - screen.row(0).getTop());
        assertEquals(0, screen.list().selectedPosition);
        assertEquals("0.0", screen.text(1));
    }

    @Test
    public void tockPlaysOnASelectionChange() throws Exception {
        SoundPool soundPool = screen.loadedSoundPool();
        // The pool is marked loaded first, so the missing tock after a plain draw shows that no
        // selection changed, not that the sound was unready.
        screen.draw();
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.tock));

        addRows("3");
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.tock));
    }

    @Test
    public void keyboardShowingEmptiesAZeroRowAndHidingRestoresIt() {
        View detector = screen.activity.findViewById(R.id.main_layout);
        int width = View.MeasureSpec.makeMeasureSpec(detector.getWidth(), View.MeasureSpec.EXACTLY);
        int full = View.MeasureSpec.makeMeasureSpec(detector.getHeight(), View.MeasureSpec.EXACTLY);
        // KeyboardDetector reads a height shorter than the last one as the keyboard showing, and a
        // taller one as it hiding.
        int shrunk = View.MeasureSpec.makeMeasureSpec(detector.getHeight() - 200, View.MeasureSpec.EXACTLY);

        detector.measure(width, shrunk);
        assertEquals("", screen.text(0));
        detector.measure(width, full);
        assertEquals("0.0", screen.text(0));

        detector.measure(width, shrunk);
        screen.type("8");
        // Hiding the keyboard alone is enough to take the typed 8 into the total, with no tap.
        detector.measure(width, full);
        assertEquals("Total = 8.00", screen.total());
    }

    @Test
    public void tappingARowShowsTheKeyboardAndTouchingOutsideHidesIt() {
        View row = screen.row(0);
        // A down and an up at a row's corner form a tap on the wheel, which should raise the soft
        // keyboard.
        LandingScreen.touch(screen.list(), row.getLeft() + 2, row.getTop() + 2, MotionEvent.ACTION_DOWN);
        LandingScreen.touch(screen.list(), row.getLeft() + 2, row.getTop() + 2, MotionEvent.ACTION_UP);
        assertTrue(keyboardShown());
        shadowOf(screen.activity).setCurrentFocus(screen.field(0));
        screen.type("9");

        screen.touchOutside();
        assertFalse(keyboardShown());
        assertEquals("Total = 9.00", screen.total());
    }

    @Test
    public void everyFourthVisitShowsTheAdAndTheCountSurvivesARestart() throws Exception {
        int shown = InterstitialAd.shownCount;
        // A pause and resume of the same landing screen raises the stored count to 3 without
        // showing an ad.
        StartApp.landingController.pause().resume();
        assertEquals(3, LandingActivity.preferences.getInt("adCount", 0));
        assertEquals(shown, InterstitialAd.shownCount);

        // StartApp.launch resets MainFragment.skipAd, so this launch acts as a new process. It
        // reads the stored count, shows one ad and leaves the count at 1; the resume after it
        // keeps 1.
        new LandingScreen();
        assertEquals(shown + 1, InterstitialAd.shownCount);
        assertEquals(1, LandingActivity.preferences.getInt("adCount", 0));

        StartApp.landingController.pause().resume();
        assertEquals(1, LandingActivity.preferences.getInt("adCount", 0));
    }
}
