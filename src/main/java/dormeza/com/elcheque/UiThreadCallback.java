package dormeza.com.elcheque;

/**
 * Forwards slash events to the fragment on the UI thread.
 */
class UiThreadCallback implements SlashListener
{
    final MainFragment activity;

    UiThreadCallback(MainFragment activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSlashAdded()
    {
        activity.getActivity().runOnUiThread(new SaveSettingsRunnable(this));
    }
}
