/*
 * Runs when RecalculateOnSlashListener posts it to the UI thread, and calls recalculateTotal on
 * that listener's fragment.
 */
package dormeza.com.elcheque;

class SlashRecalculateRunnable implements Runnable
{
    final RecalculateOnSlashListener callback;

    SlashRecalculateRunnable(RecalculateOnSlashListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.fragment.recalculateTotal();
    }
}
