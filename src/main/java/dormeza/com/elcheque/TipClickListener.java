/*
 * Toggles the tip. It flips the button's selected state, swaps its icon to match, recomputes the
 * total, and replaces any showing toast with one saying whether tips were added or removed.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.Toast;

class TipClickListener implements android.view.View.OnClickListener {
    final MainFragment fragment;

    TipClickListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    public void onClick(View view) {
        // The tip is applied last, on the total already raised by any selected service and tax.
        fragment.tipButton.setSelected(!fragment.tipButton.isSelected());
        fragment.tipButton.setImageResource(!fragment.tipButton.isSelected() ? R.drawable.button_tip_inactive : R.drawable.button_tip_active);
        fragment.recalculateTotal();
        if (MainFragment.toast != null)
            MainFragment.toast.cancel();
        if (fragment.tipButton.isSelected()) {
            MainFragment.toast = Toast.makeText(fragment.getActivity().getBaseContext(), "Tips are added!", Toast.LENGTH_SHORT);
            MainFragment.toast.show();
        } else {
            MainFragment.toast = Toast.makeText(fragment.getActivity().getBaseContext(), "Tips are removed!", Toast.LENGTH_SHORT);
            MainFragment.toast.show();
        }
    }
}
