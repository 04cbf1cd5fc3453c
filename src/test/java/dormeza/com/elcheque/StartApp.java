package dormeza.com.elcheque;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric, its host here, as a phone would from the launcher, and prints
 * what the landing screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Static: each launch overwrites these, and the tests read the latest launch.
     */
    static Activity splash;
    static ActivityController<? extends Activity> landingController;

    /** Launches the manifest's MAIN/LAUNCHER activity and follows the splash to its next screen. */
    static Activity launch() throws ClassNotFoundException {
        MainFragment.skipAd = false; // a new process starts with the class's own value
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is found from the manifest, not named, so the test follows
        // whatever the manifest marks.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> splashClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        // Two seconds of looper time let the splash's posted hand-over run. If nothing starts by
        // then, next is null and the following line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and the first layout pass.
        landingController = Robolectric.buildActivity(nextClass, next).setup();
        // Runs what setup posted to the main looper before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return landingController.get();
    }

    @Test
    public void start() throws Exception {
        Activity landing = launch();
        System.out.println("Screen: " + landing.getClass().getSimpleName());
        ViewPager pager = landing.findViewById(R.id.pager);
        System.out.println("Page: " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
        ScrollViewAdapterView list = landing.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            EditText row = list.getChildAt(i).findViewById(R.id._Label);
            System.out.println("Row " + i + ": " + row.getText());
        }
        System.out.println(((TextView) landing.findViewById(R.id.label_total)).getText());
    }
}
