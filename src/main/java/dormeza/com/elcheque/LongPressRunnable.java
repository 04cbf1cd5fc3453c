/*
 * ScrollViewAdapterView posts this with the long-press timeout after a touch-down. If the touch is
 * still a tap when it runs, it fires an item long click on the child under the down point.
 */
package dormeza.com.elcheque;

class LongPressRunnable implements Runnable
{
    final ScrollViewAdapterView view;

    LongPressRunnable(ScrollViewAdapterView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        if (this.view.touchState == ScrollViewAdapterView.TOUCH_STATE_TAP)
        {
            final int touchedIndex = this.view.childIndexAt(view.touchDownX, view.touchDownY);
            if (touchedIndex != -1)
                this.view.dispatchItemLongClick(touchedIndex);
        }
    }
}
