/*
 * Opens the landing screen and finishes the splash activity, so going back from the landing screen
 * does not return to the splash.
 */
package dormeza.com.elcheque;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final SplashDelayRunnable delayRunnable;

    SplashLaunchRunnable(SplashDelayRunnable delayrunnable) {
        delayRunnable = delayrunnable;
    }

    public void run() {
        Intent intent = new Intent(delayRunnable.activity, LandingActivity.class);
        delayRunnable.activity.startActivity(intent);
        delayRunnable.activity.finish();
    }
}
