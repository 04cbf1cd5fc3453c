package dormeza.com.elcheque;

/**
 * Recalculates the fragment's total; posted by UiThreadCallback2 to run on the UI thread.
 */
class RefreshRunnable implements Runnable {
    final UiThreadCallback2 owner;

    RefreshRunnable(UiThreadCallback2 callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.fragment.recalculateTotal();
    }
}
