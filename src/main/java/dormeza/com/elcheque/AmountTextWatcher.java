/*
 * Keeps one row's entry in the adapter's values in step with its amount field on each edit, then
 * asks the list to redraw. Plain text is stored in float form, so "7" becomes "7.0" and empty or
 * unparsable text becomes "0.0". Text containing a slash is stored trimmed and unparsed.
 */
package dormeza.com.elcheque;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class AmountTextWatcher implements TextWatcher {

    final AmountListAdapter amountListAdapter;
    final int position;
    final EditText editText;
    final ScrollViewAdapterView listView;

    AmountTextWatcher(AmountListAdapter amountlistadapter, int i, EditText edittext, ScrollViewAdapterView scrollviewadapterview) {
        super();
        amountListAdapter = amountlistadapter;
        position = i;
        editText = edittext;
        listView = scrollviewadapterview;
    }

    public void afterTextChanged(Editable editable) {
        float f = 0.0F;
        try {
            f = Float.valueOf(editable.toString().trim()).floatValue();
        } catch (Exception ignored) {
        }
        // The index check skips the write when the row no longer exists because the list has
        // shrunk since the row was built.
        if (position > -1 && position < amountListAdapter.values.size())
            amountListAdapter.values.set(position, !editText.getText().toString().contains("/") ? String.valueOf(f) : editable.toString().trim());
        listView.invalidate();
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * Applies the same update as afterTextChanged, so values is current while the text is still
     * changing.
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        float f = 0.0F;
        try {
            f = Float.valueOf(charsequence.toString().trim()).floatValue();
        } catch (Exception ignored) {
        }
        if (position > -1 && position < amountListAdapter.values.size())
            amountListAdapter.values.set(position, !editText.getText().toString().contains("/") ? String.valueOf(f) : charsequence.toString().trim());
        listView.invalidate();
    }
}
