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
            float value2 = 0;
            try {
                value2 = Float.valueOf(editText.getText().toString().trim());
            } catch (Exception ex) {
            }
            // Zero covers both a real zero and unparseable text, since a failed parse leaves
            // value2 at 0.
            if (value2 == 0) {
                // Text containing a slash is left as typed even when it did not parse as a number.
                if (!editText.getText().toString().contains("/")) {
                    editText.setText("0.0");
                }
            }

        }


        if (view != null) {
            EditText editText2 = view.findViewById(R.id._Label);
            if (editText2 != null) {
                float value2 = 0;
                try {
                    value2 = Float.valueOf(editText2.getText().toString().trim());
                } catch (Exception ex) {
                }


                // While the fragment has focus a zero label is blanked for typing; otherwise it
                // shows "0.0".
                if (fragment.hasFocus) {
                    if (value2 == 0) {
                        if (!editText2.getText().toString().contains("/")) {
                            editText2.setText("");
                        }
                    }
                } else {
                    if (value2 == 0) {
                        if (!editText2.getText().toString().contains("/")) {
                            editText2.setText("0.0");
                        }
                    }
                }
            }
        }
    }
}
