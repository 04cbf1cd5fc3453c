package dormeza.com.elcheque;

import android.view.View;

/**
 * Click listener for the email link; onClick does nothing.
 */
class EmailClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    EmailClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
