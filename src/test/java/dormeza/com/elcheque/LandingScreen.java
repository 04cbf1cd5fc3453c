package dormeza.com.elcheque;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

/** The landing screen as a user sees and touches it; drawing and touch delivery are the host's part. */
class LandingScreen {
    final Activity activity;

    LandingScreen() throws Exception {
        activity = StartApp.launch();
    }

    ScrollViewAdapterView list() {
        return activity.findViewById(R.id.listView);
    }

    /** Lets layouts and animations finish. */
    static void settle() {
        // Advances the main looper's clock by one second, so posted work and animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Draws the wheel, as the host does on every frame. */
    void draw() {
        ScrollViewAdapterView list = list();
        // Draws onto an off-screen bitmap the size of the wheel, since no frames are drawn here
        // otherwise.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    View row(int position) {
        ScrollViewAdapterView list = list();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).getTag().equals(position))
                return list.getChildAt(i);
        return null;
    }

    EditText field(int position) {
        return row(position).findViewById(R.id._Label);
    }

    String text(int position) {
        return field(position).getText().toString();
    }

    /** Types into the selected row. */
    void type(String text) {
        // setText bypasses the keyboard; the text still reaches the row's text watchers.
        field(list().selectedPosition).setText(text);
    }

    /** Taps a button of a row, then lets the screen settle and draws it. */
    void tapRow(int position, int buttonId) {
        row(position).findViewById(buttonId).performClick();
        settle();
        draw();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the screen outside the fields, on the total. */
    void touchOutside() {
        // Only a down is sent, and no up follows.
        touch(activity.findViewById(R.id.label_total), 1, 1, MotionEvent.ACTION_DOWN);
    }

    static boolean touch(View view, float x, float y, int action) {
        return view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Drags the wheel by dy pixels from its left edge, where no row lies, then lets it snap. */
    void drag(int dy) {
        ScrollViewAdapterView list = list();
        int y = list.getHeight() / 2;
        // Starts at mid-height, so a drag of one row spacing stays inside the wheel.
        touch(list, 2, y, MotionEvent.ACTION_DOWN);
        touch(list, 2, y + dy, MotionEvent.ACTION_MOVE);
        touch(list, 2, y + dy, MotionEvent.ACTION_UP);
        settle();
        draw();
    }

    /** The wheel's sound pool, with the tock loaded as the host reports it. */
    SoundPool loadedSoundPool() throws Exception {
        // soundPool is private and read by name, so renaming the field breaks this.
        Field field = ScrollViewAdapterView.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool soundPool = (SoundPool) field.get(list());
        // Runs the pool's load-complete listener as if the tock had finished loading.
        shadowOf(soundPool).notifyResourceLoaded(R.raw.tock, true);
        return soundPool;
    }

    String total() {
        return ((TextView) activity.findViewById(R.id.label_total)).getText().toString();
    }
}
