/*
 * Resets amount fields whose text parses to zero, or fails to parse, unless the text contains "/".
 * The passed EditText becomes "0.0". The _Label field inside the passed view also becomes "0.0",
 * but while the fragment's hasFocus flag is set it is cleared to empty instead.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.EditText;

class AmountFieldValidator implements SelectionListener {
    final MainFragment fragment;

    AmountFieldValidator(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onSelectionChanged(View view, EditText editText) {
        if (editText != null) {
            float value = 0;
            try {
                // Any parse failure, such as empty or non-numeric text, is swallowed, so value
                // stays 0.
                value = Float.valueOf(editText.getText().toString().trim());
            } catch (Exception ex) {
            }
            // Zero covers both a real zero and unparseable text, since a failed parse leaves
            // value at 0.
            if (value == 0) {
                // Text with a slash is left untouched even though it fails to parse as a float.
                if (!editText.getText().toString().contains("/")) {
                    editText.setText("0.0");
                }
            }

        }


        if (view != null) {
            // The label is looked up inside the passed view, so a view without _Label skips this
            // step.
            EditText label = view.findViewById(R.id._Label);
            if (label != null) {
                float value = 0;
                try {
                    value = Float.valueOf(label.getText().toString().trim());
                } catch (Exception ex) {
                }


                if (fragment.hasFocus) {
                    if (value == 0) {
                        if (!label.getText().toString().contains("/")) {
                            label.setText("");
                        }
                    }
                } else {
                    if (value == 0) {
                        if (!label.getText().toString().contains("/")) {
                            label.setText("0.0");
                        }
                    }
                }
            }
        }
    }
}
