/*
 * Callback told whether the soft keyboard is now shown or hidden.
 */
package dormeza.com.elcheque;

public abstract interface KeyboardVisibilityListener {
	void onKeyboardVisibilityChanged(boolean visible);

}
