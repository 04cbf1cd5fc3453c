/*
 * Clears a row's field when it is tapped and holds zero, so typing starts from an empty field.
 * Text that parses to zero or does not parse is cleared, and text with a slash is kept. For
 * example, "0.0" and "x" are cleared, but "0/2" stays.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.EditText;

class ZeroClearClickListener implements android.view.View.OnClickListener {
    final AmountListAdapter amountListAdapter;
    final EditText editText;

    ZeroClearClickListener(AmountListAdapter amountlistadapter, EditText edittext) {
        amountListAdapter = amountlistadapter;
        editText = edittext;
    }

    public void onClick(View view) {
        float f = 0.0F;
        try {
            f = Float.valueOf(editText.getText().toString().trim()).floatValue();
        } catch (Exception ignored) {
        }
        if (f == 0.0F && !editText.getText().toString().contains("/"))
            editText.setText("");
    }
}
