/*
 * Adapter that turns a shared list of amount strings into rows, each with an amount field and add,
 * divide and delete buttons. Each row's handlers get this adapter, the list view and the row
 * index, and they read and write values directly. That makes values the single store for what is
 * shown and what is typed. The remove and slash callbacks are set after construction and are read
 * by the delete and divide handlers at click time.
 */
package dormeza.com.elcheque;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import java.util.List;

public class AmountListAdapter extends ArrayAdapter {
    /**
     * Backing list of amount strings, shared by reference with the row handlers and with the code
     * that built this adapter. Entries are plain numbers such as "7.0" or fractions such as
     * "30/2".
     */
    List values;
    Context context;
    List sourceList;
    Typeface typeface;
    boolean editable;
    /**
     * Run by the delete handler after a row is removed or zeroed.
     */
    Refreshable removeListener;
    /**
     * Run by the divide handler after the selected row is pressed.
     */
    SlashListener slashListener;

    /**
     * sourceList is kept but never read here; values is the backing list for rows and edits.
     */
    public AmountListAdapter(Activity activity, List sourceList, List values, Typeface typeface, boolean editable) {
        super(activity, R.layout.scroll_view_item, values);
        this.editable = false;
        removeListener = null;
        slashListener = null;
        this.values = values;
        this.sourceList = sourceList;
        context = activity;
        this.typeface = typeface;
        this.editable = editable;
    }

    public void setOnRemoveListener(Refreshable refreshable) {
        removeListener = refreshable;
    }

    public void setOnSlashListener(SlashListener slashlistener) {
        slashListener = slashlistener;
    }

    /**
     * A fresh row is inflated on every call, so the passed-in view is never reused and each call
     * attaches new handlers bound to index i.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        ScrollViewAdapterView scrollviewadapterview = null;
        if (viewgroup instanceof ScrollViewAdapterView)
            scrollviewadapterview = (ScrollViewAdapterView) viewgroup;
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.scroll_view_item, null, true);
        // The row's index is kept in its tag so it can be matched back to its entry in values.
        view.setTag(Integer.valueOf(i));
        EditText editText = view.findViewById(R.id._Label);
        editText.setText((CharSequence) values.get(i));
        // When the adapter is not editable, the field is disabled and no text watcher or
        // zero-clear handler is attached below.
        editText.setEnabled(editable);
        if (typeface != null) {
            editText.setTypeface(typeface);
            editText.setTextSize(25F);
        }
        if (editable) {
            editText.addTextChangedListener(new AmountTextWatcher(this, i, editText, scrollviewadapterview));
            editText.setOnClickListener(new ZeroClearClickListener(this, editText));
        }
        // Every button handler captures this row's index i, so it acts on values.get(i) when
        // pressed.
        view.findViewById(R.id._addBtn).setOnClickListener(new AddRowClickListener(this, scrollviewadapterview, i));
        view.findViewById(R.id.divideBtn).setOnClickListener(new SlashClickListener(this, scrollviewadapterview, i, editText));
        view.findViewById(R.id._deleteBtn).setOnClickListener(new DeleteRowClickListener(this, scrollviewadapterview, i, editText));
        // The selected row's field regains focus each time the row is drawn, which keeps typing on
        // the selected amount across redraws.
        if (scrollviewadapterview.selectedPosition == i)
            editText.requestFocus();
        return view;
    }

}
