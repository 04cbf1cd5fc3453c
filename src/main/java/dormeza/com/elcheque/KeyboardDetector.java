package dormeza.com.elcheque;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the calculator page: the soft keyboard shrinks it, so a smaller measured height tells
 * the listener the keyboard shows, and a larger one that it is gone.
 */
public class KeyboardDetector extends LinearLayout {
    private KeyboardVisibilityListener listener;
    private int lastHeight;

    public KeyboardDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The first measure only records a height, and an unchanged height reports nothing. For
        // example, 1800 then 1600 reports shown, and 1600 then 1800 reports hidden.
        if (listener != null && lastHeight != 0 && height != lastHeight)
            listener.onKeyboardVisibilityChanged(height < lastHeight);
        lastHeight = height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
