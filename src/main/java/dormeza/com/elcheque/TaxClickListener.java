/*
 * Toggles tax. It flips the button's selected state, swaps its icon to match, recomputes the
 * total, and replaces any showing toast with one saying whether tax was added or removed.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.Toast;

class TaxClickListener implements android.view.View.OnClickListener {
    final MainFragment fragment;

    TaxClickListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    public void onClick(View view) {
        // Tax is applied after service and before tip, so toggling it also changes the base that
        // the tip is taken on.
        fragment.taxButton.setSelected(!fragment.taxButton.isSelected());
        fragment.taxButton.setImageResource(!fragment.taxButton.isSelected() ? R.drawable.button_tax_inactive : R.drawable.button_tax_active);
        fragment.recalculateTotal();
        if (MainFragment.toast != null)
            MainFragment.toast.cancel();
        if (fragment.taxButton.isSelected()) {
            MainFragment.toast = Toast.makeText(fragment.getActivity().getBaseContext(), "Tax is added!", Toast.LENGTH_SHORT);
            MainFragment.toast.show();
        } else {
            MainFragment.toast = Toast.makeText(fragment.getActivity().getBaseContext(), "Tax is removed!", Toast.LENGTH_SHORT);
            MainFragment.toast.show();
        }
    }
}
