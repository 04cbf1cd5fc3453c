/*
 * SettingsFragment binds this to its website link. A click parses the clicked TextView's text as a
 * URI and starts an ACTION_VIEW activity for it through the fragment.
 */
package dormeza.com.elcheque;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the website link's text as a web page.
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
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TextView) view).getText().toString())));
    }
}
