/*
 * Reacts to a slash being added by posting a SlashRecalculateRunnable to the fragment's activity,
 * so recalculateTotal runs on the UI thread.
 */
package dormeza.com.elcheque;

class RecalculateOnSlashListener implements SlashListener
{
    final MainFragment fragment;

    RecalculateOnSlashListener(MainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSlashAdded()
    {
        fragment.getActivity().runOnUiThread(new SlashRecalculateRunnable(this));
    }
}
