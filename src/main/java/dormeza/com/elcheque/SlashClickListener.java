/*
 * Turns the selected row's amount into a fraction when the divide button is pressed. It appends a
 * slash, stores the new text in the shared values and opens the keyboard for the divisor. For
 * example, "30.0" becomes "30.0/" with the caret at the end. The slash callback runs on each such
 * press, even when a slash was already there.
 */
package dormeza.com.elcheque;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SlashClickListener implements android.view.View.OnClickListener {
    final AmountListAdapter adapter;
    final ScrollViewAdapterView listView;
    final int position;
    final EditText editText;

    SlashClickListener(AmountListAdapter amountlistadapter, ScrollViewAdapterView scrollviewadapterview, int i, EditText edittext) {
        adapter = amountlistadapter;
        listView = scrollviewadapterview;
        position = i;
        editText = edittext;
    }

    public void onClick(View view) {
        // Presses on rows other than the selected one are ignored.
        if (listView != null && listView.selectedPosition != -1 && listView.selectedPosition == position) {
            if (!editText.getText().toString().contains("/")) {
                editText.setText(editText.getText() + "/");
                // The slashed text is stored in values at once, so recalculateTotal sees a
                // fraction right away; "30.0/" counts as 0 until a divisor is typed.
                adapter.values.set(position, editText.getText().toString());
                editText.setSelection(editText.getText().length());
                listView.invalidate();
                ((InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
            if (adapter.slashListener != null)
                adapter.slashListener.onSlashAdded();
        }
    }
}
