/*
 * Click handler for a row's add button. It holds the adapter, the list view and the row index, and
 * hands the add-row work to the LandingActivity UI thread as an AddRowRunnable.
 */
package dormeza.com.elcheque;

import android.view.View;

class AddRowClickListener implements android.view.View.OnClickListener {
    final AmountListAdapter adapter;
    final ScrollViewAdapterView listView;
    final int position;

    AddRowClickListener(AmountListAdapter amountlistadapter, ScrollViewAdapterView scrollviewadapterview, int i) {
        adapter = amountlistadapter;
        listView = scrollviewadapterview;
        position = i;
    }

    public void onClick(View view) {
        ((LandingActivity) adapter.context).runOnUiThread(new AddRowRunnable(this));
    }
}
