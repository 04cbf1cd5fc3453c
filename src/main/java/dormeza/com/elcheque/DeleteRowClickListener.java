/*
 * Handles the delete button for the selected row. With more than one row, the entry is removed and
 * the list reset. With a single row, its field is set back to "0.0" instead, so this handler never
 * empties the list. In both cases the remove callback runs afterwards so the total can be
 * recomputed.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.EditText;

class DeleteRowClickListener implements android.view.View.OnClickListener {
    final AmountListAdapter adapter;
    final ScrollViewAdapterView listView;
    final int position;
    final EditText editText;

    DeleteRowClickListener(AmountListAdapter amountlistadapter, ScrollViewAdapterView scrollviewadapterview, int i, EditText edittext) {
        adapter = amountlistadapter;
        listView = scrollviewadapterview;
        position = i;
        editText = edittext;
    }

    public void onClick(View view) {
        if (listView != null && listView.selectedPosition != -1 && listView.selectedPosition == position) {
            if (adapter.values.size() > 1) {
                // values is a raw List, so the int argument removes by index, not by value.
                if (position > -1 && position < adapter.values.size())
                    adapter.values.remove(position);
                if (listView != null) {
                    adapter.notifyDataSetChanged();
                    listView.reset();
                }
            } else if (adapter.values.size() > 0) {
                // Setting the text goes through the row's text watcher when the row is editable,
                // which stores "0.0" in values.
                editText.setText("0.0");
                listView.invalidate();
            }
            if (adapter.removeListener != null)
                adapter.removeListener.refresh();
        }
    }
}
