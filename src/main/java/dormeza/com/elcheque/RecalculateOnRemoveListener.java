/*
 * Handles refresh by posting a RefreshRunnable to the UI thread, where it recalculates the
 * fragment's total.
 */
package dormeza.com.elcheque;

class RecalculateOnRemoveListener implements Refreshable {
    final MainFragment fragment;

    RecalculateOnRemoveListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void refresh() {
        fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
