/*
 * Declares a single refresh() callback, and each implementer decides what refreshing does.
 */
package dormeza.com.elcheque;

public interface Refreshable {
    void refresh();
}
