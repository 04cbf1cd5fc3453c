package dormeza.com.elcheque;

/**
 * Recalculates the fragment's total; posted by RecalculateOnRemoveListener to run on the UI
 * thread.
 */
class RefreshRunnable implements Runnable {
    final RecalculateOnRemoveListener owner;

    RefreshRunnable(RecalculateOnRemoveListener callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.fragment.recalculateTotal();
    }
}
