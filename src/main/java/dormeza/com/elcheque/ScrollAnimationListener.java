/*
 * Update listener for the animator that ScrollViewAdapterView.onLayout starts. Each frame it reads
 * the animated "top" offset, adjusts which children are attached, then lays them out and redraws.
 */
package dormeza.com.elcheque;

import android.animation.ValueAnimator;

class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    final ScrollViewAdapterView view;

    ScrollAnimationListener(ScrollViewAdapterView view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        int top = (int) animation.getAnimatedValue("top");
        // With no children (after reset), items are filled from the top. relayout then zeroes the
        // offsets and calls layout, and that onLayout computes the initial centered offset and
        // starts another animation.
        if (view.getChildCount() == 0)
        {
            view.lastVisibleIndex = -1;
            view.fillBelow(top, 0);
            view.relayout();
        }
        else
        {
            // reset turns animation off so the first placement takes 0 ms. From here on, later
            // scrolls animate.
            view.animationEnabled = true;
            // The distance the first child must move: top -100, hiddenTopHeight 0 and a first slot
            // top of 40 give -140.
            int displaceAmount = top + view.hiddenTopHeight - view.getItemTop(view.getChildAt(0));
            view.recycleOffscreenChildren(displaceAmount);
            view.fillViews(displaceAmount);
        }
        view.layoutChildren();
        view.invalidate();
    }
}
