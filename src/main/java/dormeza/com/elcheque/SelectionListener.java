/*
 * Receives the newly centered child and the previously selected child's _Label field, which may be
 * null.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.EditText;

public interface SelectionListener {
    void onSelectionChanged(View child, EditText previousValue);
}
