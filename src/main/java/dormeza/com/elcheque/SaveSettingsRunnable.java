package dormeza.com.elcheque;

/**
 * Recalculates the fragment's total on the UI thread.
 */
class SaveSettingsRunnable implements Runnable
{
    final UiThreadCallback callback;

    SaveSettingsRunnable(UiThreadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.activity.recalculateTotal();
    }
}
