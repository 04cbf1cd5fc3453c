/*
 * SettingsFragment binds this to its email link; a click builds a mailto URI from the clicked
 * TextView's text and starts a SENDTO activity through the fragment.
 */
package dormeza.com.elcheque;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens a new mail to the email link's address.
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
        fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((TextView) view).getText())));
    }
}
