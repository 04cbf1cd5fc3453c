/*
 * Runs on the UI thread for HelpClickListener. It clears HelpActivity's static showHelp flag
 * before the start call, then starts HelpActivity from the listener's fragment.
 */
package dormeza.com.elcheque;

import android.content.Intent;

class HelpLaunchRunnable implements Runnable
{
    final HelpClickListener listener;

    HelpLaunchRunnable(HelpClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        HelpActivity.showHelp = false;
        Intent intent = new Intent(listener.fragment.getActivity(), HelpActivity.class);
        listener.fragment.startActivity(intent);
    }
}
