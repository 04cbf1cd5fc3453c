/*
 * A click posts a HelpLaunchRunnable onto the UI thread of the fragment's activity, and that
 * runnable starts the help screen.
 */
package dormeza.com.elcheque;

import android.view.View;

class HelpClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    HelpClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getActivity().runOnUiThread(new HelpLaunchRunnable(this));
    }
}
