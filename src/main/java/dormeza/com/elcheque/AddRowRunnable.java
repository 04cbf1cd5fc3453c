/*
 * Appends a new "0.0" amount row when the clicked row is the list's selected row, then puts a
 * rebuilt adapter over the same values list so the list redraws with the extra entry.
 */
package dormeza.com.elcheque;

class AddRowRunnable implements Runnable {
    final AddRowClickListener source;

    AddRowRunnable(AddRowClickListener addrowclicklistener) {
        source = addrowclicklistener;
    }

    public void run() {
        float f;
        // Only the selected row's add button acts; a press on any other row's button does nothing.
        if (source.listView != null && source.listView.selectedPosition != -1 && source.listView.selectedPosition == source.position) {
            source.listView.focusPending = true;
            if (source.listView.selectedPosition > -1 && source.listView.selectedPosition < source.adapter.values.size()) {
                f = 0.0F;
                try {
                    f = Float.valueOf(source.adapter.values.get(source.listView.selectedPosition).toString().trim()).floatValue();
                } catch (Exception ignored) {
                }

                // A row is added when the selected value parses to a non-zero number or holds a
                // fraction. For example, "12.5" or "30/2" adds a row, while "0.0" or unparsable
                // text adds nothing.
                if (f != 0.0F)
                    source.adapter.values.add("0.0");
                else if (source.adapter.values.get(source.listView.selectedPosition).toString().contains("/"))
                    source.adapter.values.add("0.0");
            } else {
                // A selection outside the list's range still appends a zero row.
                f = 0.0F;
                source.adapter.values.add(String.valueOf(f));
            }
            // The new adapter shares the same values list and carries over both callbacks, so
            // slash and remove events keep reaching the same handlers.
            AmountListAdapter rebuilt = new AmountListAdapter((LandingActivity) source.adapter.context, null, source.adapter.values, LandingActivity.typeface, true);
            rebuilt.setOnSlashListener(source.adapter.slashListener);
            rebuilt.setOnRemoveListener(source.adapter.removeListener);
            source.listView.setAdapter(rebuilt);
            source.adapter.notifyDataSetChanged();
        }
    }
}
