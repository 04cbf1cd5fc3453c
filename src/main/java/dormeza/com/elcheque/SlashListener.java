/*
 * Callback run after the divide button is pressed on the selected row.
 */
package dormeza.com.elcheque;

public interface SlashListener {
    public void onSlashAdded();
}
