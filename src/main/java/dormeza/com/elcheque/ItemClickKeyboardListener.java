/*
 * Item click handler for MainFragment: when the clicked row holds an EditText with id _Label, it
 * asks the input method service to show the soft keyboard for that field.
 */
package dormeza.com.elcheque;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

class ItemClickKeyboardListener implements AdapterView.OnItemClickListener
{
    final MainFragment fragment;

    ItemClickKeyboardListener(MainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // A null row or a row without a _Label field is ignored, and the keyboard is left as it
        // is.
        if (view != null)
        {
            final EditText child = view.findViewById(R.id._Label);
            if (child != null)
            {
                final InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the
                // system may decline it.
                imm.showSoftInput(child, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
