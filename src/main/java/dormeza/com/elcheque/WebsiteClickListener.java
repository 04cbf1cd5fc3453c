package dormeza.com.elcheque;

import android.view.View;

/**
 * Click listener for the website link; onClick does nothing.
 */
class WebsiteClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    WebsiteClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
