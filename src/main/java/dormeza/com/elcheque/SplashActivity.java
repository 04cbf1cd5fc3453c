package dormeza.com.elcheque;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen; SplashDelayRunnable hands over to the landing screen.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted rather than run inline, so the hand-over comes after onCreate has returned.
        new Handler().post(new SplashDelayRunnable(this));
    }
}
