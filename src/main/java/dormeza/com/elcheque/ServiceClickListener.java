/*
 * Toggles the service charge. It flips the button's selected state, swaps its icon to match,
 * recomputes the total, and replaces any showing toast with one saying whether service was added
 * or removed.
 */
package dormeza.com.elcheque;

import android.view.View;
import android.widget.Toast;

class ServiceClickListener implements android.view.View.OnClickListener {
    final MainFragment fragment;

    ServiceClickListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    public void onClick(View view) {
        // recalculateTotal reads the selected state, so the state must change before the total is
        // recomputed.
        fragment.serviceButton.setSelected(!fragment.serviceButton.isSelected());
        fragment.serviceButton.setImageResource(!fragment.serviceButton.isSelected() ? R.drawable.button_service_inactive : R.drawable.button_service_active);
        fragment.recalculateTotal();
        if (MainFragment.toast != null)
            MainFragment.toast.cancel();
        if (fragment.serviceButton.isSelected()) {
            MainFragment.toast = Toast.makeText(fragment.getActivity().getBaseContext(), "Service is added!", Toast.LENGTH_SHORT);
            MainFragment.toast.show();
        } else {
            MainFragment.toast = Toast.makeText(fragment.getActivity().getBaseContext(), "Service is removed!", Toast.LENGTH_SHORT);
            MainFragment.toast.show();
        }
    }
}
