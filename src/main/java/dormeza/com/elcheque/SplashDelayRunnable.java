/*
 * Posts the launch step to run one second later on the current thread's looper.
 */
package dormeza.com.elcheque;

import android.os.Handler;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    public void run() {
        (new Handler()).postDelayed(new SplashLaunchRunnable(this), 1000L);
    }
}
