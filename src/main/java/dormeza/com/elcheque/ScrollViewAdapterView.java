/*
 * A vertical wheel picker built on AdapterView. Adapter items are stacked in a centered column
 * with margins and drawn from their drawing-cache bitmaps, shrinking with distance from the
 * viewport center. Dragging sets targetOffset through updateScroll, which requests layout.
 * onLayout then animates from previousOffset to targetOffset, and on each frame
 * ScrollAnimationListener recycles and fills children and lays them out. The child drawn at the
 * center becomes the selection, with a tock sound, focus on its _Label field and a
 * SelectionListener call. Each child's tag must hold its adapter position as an integer string.
 */
package dormeza.com.elcheque;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.LinkedList;

public class ScrollViewAdapterView extends AdapterView {
    /**
     * touchState goes from NONE to TAP on down and from TAP to SCROLL once the finger leaves the
     * slop box. cancelLongPress returns it to NONE.
     */
    final static int TOUCH_STATE_NONE = 0;
    final static int TOUCH_STATE_TAP = 1;
    final static int TOUCH_STATE_SCROLL = 2;
    /**
     * Half-width in raw pixels, not scaled by density, of the square around the down point inside
     * which movement still counts as a tap.
     */
    final static int TOUCH_SLOP = 10;
    private Adapter adapter;
    private Camera camera;
    private Matrix matrix;
    private Paint paint;
    private Rect hitRect;
    private Runnable longPressRunnable;
    int touchState = TOUCH_STATE_NONE;
    int touchDownX, touchDownY;
    /**
     * Top of item 0 captured at touch-down. updateScroll adds the drag distance to it.
     */
    private int scrollBase;
    /**
     * Summed heights, margins included, of adapter items above firstVisibleIndex that have been
     * detached. targetOffset plus this gives the first attached child's slot top.
     */
    int hiddenTopHeight;
    /**
     * Desired top of adapter item 0's slot relative to this view, negative when items are scrolled
     * up. A value of 0 before any scroll makes onLayout compute the initial centered offset.
     */
    private int targetOffset;
    private boolean scrolled;
    /**
     * Start value for the next layout's scroll animation.
     */
    private int previousOffset;
    /**
     * Adapter positions of the first and last attached children, which are kept in adapter order
     * between them.
     */
    private int firstVisibleIndex;
    int lastVisibleIndex;
    private SoundPool soundPool;
    private int tockSoundId;
    /**
     * Detached children queued for reuse as the adapter's convertView, oldest first.
     */
    public final LinkedList<View> recycledViews = new LinkedList<View>();
    /**
     * Adapter position (child tag) of the centered child, or -1 for none.
     */
    public int selectedPosition = -1;
    private View selectedView = null;
    /**
     * When set, the next centered draw shows the keyboard for the selected child's field and
     * clears the flag.
     */
    public boolean focusPending;
    boolean soundLoaded = false;
    AudioManager audioManager = null;
    public boolean animationEnabled = true, soundEnabled = true;
    SelectionListener selectionListener = null;

    public ScrollViewAdapterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // In layout preview (edit mode) the audio setup is skipped, so soundPool stays null.
        if (!isInEditMode())
        {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Up to 10 simultaneous streams on the music stream. The last argument is the
            // sample-rate converter quality.
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
            // load is asynchronous: SoundLoadListener sets soundLoaded when it finishes, and until
            // then playSoundEffect plays nothing.
            tockSoundId = soundPool.load(context, R.raw.tock, 1);
        }
        selectedPosition = -1;
        selectedView = null;
        setVerticalScrollBarEnabled(true);
    }

    /**
     * @param x x coord
     * @param y y coord
     * @return index of touched child or -1
     */
    int childIndexAt(int x, int y)
    {
        // The Rect is created on first use and reused by later calls.
        if (hitRect == null)
            hitRect = new Rect();
        for (int i = 0; i < getChildCount(); i++)
        {
            getChildAt(i).getHitRect(hitRect);
            // Hit rects are in this view's coordinates, like the touch point, and the first child
            // containing the point wins.
            if (hitRect.contains(x, y))
                return i;
        }
        return -1;
    }
    /**
     * Margin above and below each item is 0.45 of the child's measured height, halved. For a 100
     * px child: 45.000005 / 2 = 22.5, truncated to 22.
     */
    private int getItemMargin(View child) {
        return (int) (child.getMeasuredHeight() * 0.45000005f / 2f);
    }
    /**
     * Update scroll
     *
     * @param dy delta y
     */
    private void updateScroll(int dy, boolean snap)
    {
        // The old target is kept so onLayout can animate from it to the new one.
        previousOffset = targetOffset;
        scrolled = true;
        // dy is the distance from the touch-down point, so the offset is absolute rather than
        // summed across moves.
        targetOffset = scrollBase + dy;
        View item0 = getChildAt(0);
        // The lower bound keeps the last item's center no higher than the view center, assuming
        // every item has item 0's height. With an 800 px view and 10 items of 100 px, it is 400 -
        // 1000 + 50 = -550.
        targetOffset = Math.max(targetOffset, (int) (getHeight()/2 - (adapter.getCount())*getItemHeight(item0) + getItemHeight(item0)/2));
        // The upper bound keeps item 0's center no lower than the view center: 400 - 50 = 350.
        targetOffset = Math.min(targetOffset, (int) (getHeight()/2 - getItemHeight(item0)/2));
        if (snap)
            targetOffset = snapToItem(targetOffset);
        requestLayout();
    }
    /**
     * Draws one cached bitmap with a camera transform and scale. The child whose center is near
     * the view's middle becomes the selection.
     */
    private void drawCurvedChild(final Canvas canvas, Bitmap bitmap, int src_top, int src_left,
                                    int x, int children_center, float ps, float ay, final int index, View child)
    {
        if (camera == null)
            camera = new Camera();
        camera.save();
        // Translating along z before and after rotateX pivots the rotation at the child's center
        // depth.
        camera.translate(0f, 0f, children_center);
        camera.rotateX(ay);
        camera.translate(0f, 0f, -children_center);
        if (matrix == null)
            matrix = new Matrix();
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the bitmap's center to the origin, scaling, then translating to its layout
        // position scales it about its own center, so a shrunk item stays centered in its slot.
        matrix.preTranslate(-x, -children_center);
        matrix.postScale(ps, ps);
        matrix.postTranslate(src_left + x, src_top + children_center);
        if (paint == null)
        {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
        }
        // A child is centered when its center lies within one item margin of the view's middle,
        // for example 22 px for 100 px items. The margin is taken from the first attached child.
        if (Math.abs((float) (src_top + children_center) - getHeight() / 2) < getItemMargin(getChildAt(0)))
        {
            paint.setAlpha(255);
            final boolean selectionHasChanged = selectedPosition != index, selectionViewHasChanged = selectedView != child;
            // The sound plays only when the centered adapter position changes, not on every redraw
            // of the same item.
            if (selectionHasChanged)
                playSound();
            selectedPosition = index;
            EditText input = child.findViewById(R.id._Label);
            if (input != null)
                input.requestFocus();
            child.setEnabled(true);
            EditText prevInput = null;
            if (selectedView != null)
                prevInput = selectedView.findViewById(R.id._Label);
            selectedView = child;

            // focusPending is consumed here, so the keyboard is shown once, for the item that is
            // centered.
            if (focusPending)
            {
                showKeyboard();
                focusPending = false;
            }
            // The listener is called only when a different child view becomes centered. It
            // receives the previous selection's _Label field, which is null when there was none.
            if (selectionListener != null && selectionViewHasChanged)
                selectionListener.onSelectionChanged(child, prevInput);
        }
        else
        {
            // Off-center children are drawn at 170 of 255 alpha, and the child view is disabled.
            paint.setAlpha(170);
            child.setEnabled(false);
        }
        canvas.drawBitmap(bitmap, matrix, paint);
    }
    /**
     * Attaches a child without requesting layout, then measures it. Direction 1 inserts at the
     * front for fillAbove; any other value appends for fillBelow.
     */
    private void addChildView(View child, int layout_direction)
    {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null)
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int newIndex = (layout_direction == 1)?0:-1;
        // The drawing cache must be on, because drawChild draws the cached bitmap instead of the
        // view.
        child.setDrawingCacheEnabled(true);
        addViewInLayout(child, newIndex, p, true);
        // width is fixed to 80% of the parent, height is left unconstrained
        int w = (int) (getWidth() * 0.8f);
        // The height spec is UNSPECIFIED, so each item takes its natural height, and getItemHeight
        // then pads it with margins.
        child.measure(MeasureSpec.EXACTLY | w, MeasureSpec.UNSPECIFIED);
    }
    /**
     * Slot top of a child including its margin, in this view's coordinates.
     */
    int getItemTop(View child)
    {
        return child.getTop() - getItemMargin(child);
    }
    void dispatchItemLongClick(int touchedIndex)
    {
        final View centeredView = getChildAt(touchedIndex);
        // Children are attached in adapter order, so child index plus firstVisibleIndex gives the
        // adapter position.
        final int adapterIndex = firstVisibleIndex + touchedIndex;
        final long id = adapter.getItemId(adapterIndex);
        final OnItemLongClickListener listener = getOnItemLongClickListener();
        if (listener != null)
            listener.onItemLongClick(this, centeredView, adapterIndex, id);
    }
    private void handleTap(int x, int y)
    {
        // dispatch tap only for touched view
        final int touchedIndex = childIndexAt(x, y);
        if (touchedIndex != -1)
        {
            final View view = getChildAt(touchedIndex);
            // performItemClick calls playSoundEffect when an item click listener is set, and here
            // that plays the tock.
            int adapterIndex = touchedIndex + firstVisibleIndex;
            long id = adapter.getItemId(adapterIndex);
            performItemClick(view, adapterIndex, id);
        }
    }
    /**
     * Example of the square slop test: with a touch-down at (100, 200), a move to (111, 200) is
     * beyond it and (110, 200) is not.
     */
    private boolean hasMovedBeyondSlop(MotionEvent event)
    {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final boolean moved = (x < touchDownX - TOUCH_SLOP) || (x > touchDownX + TOUCH_SLOP) || (y < touchDownY - TOUCH_SLOP) || (y > touchDownY + TOUCH_SLOP);
        if (moved)
        {
            // Leaving the box cancels the pending long press and switches to scrolling. Both touch
            // paths rely on this side effect.
            removeCallbacks(longPressRunnable);
            touchState = TOUCH_STATE_SCROLL;
        }
        return moved;
    }
    private int getItemBottom(View child)
    {
        return child.getBottom() + getItemMargin(child);
    }
    /**
     * Detaches children that would lie fully outside the view after shifting by displaceAmount and
     * queues them for reuse. It keeps firstVisibleIndex, lastVisibleIndex and hiddenTopHeight in
     * step.
     */
    void recycleOffscreenChildren(int displaceAmount)
    {
        int childCount = getChildCount();
        // Top trimming is skipped once the last adapter item is attached. In both loops at least
        // one child always stays attached.
        if (lastVisibleIndex != adapter.getCount() - 1 && childCount > 1)
        {
            // adapter still has data, hide off-screen children
            // add only unseen views to cache
            View view = getChildAt(0);
            // An item goes when its slot bottom would end above 0. Its height moves into
            // hiddenTopHeight, so layoutChildren keeps the remaining children where they were.
            while (view != null && getItemBottom(view) + displaceAmount < 0)
            {
                removeViewInLayout(view);
                childCount--;
                recycledViews.addLast(view);
                firstVisibleIndex++;
                hiddenTopHeight += getItemHeight(view);
                view = childCount > 1 ? getChildAt(0) : null;
            }
        }
        // Bottom trimming is skipped while adapter item 0 is attached.
        if (firstVisibleIndex != 0 && childCount > 1)
        {
            // adapter has more data, hide off-bottom children
            View view = getChildAt(childCount - 1);
            // An item goes when its slot top would start below the view's height, and
            // lastVisibleIndex drops to match.
            while (view != null && getItemTop(view) + displaceAmount > getHeight())
            {
                removeViewInLayout(view);
                childCount--;
                recycledViews.addLast(view);
                view = childCount > 1 ? getChildAt(childCount - 1) : null;
                lastVisibleIndex--;
            }
        }
    }
    /**
     * Appends items after lastVisibleIndex while the running bottom edge, shifted by
     * displaceAmount, is still above the view's bottom. ScrollAnimationListener first sets
     * lastVisibleIndex to -1 so filling starts at item 0.
     */
    final void fillBelow(int from, int displaceAmount)
    {
        View view;
        while (from + displaceAmount < getHeight() && lastVisibleIndex < adapter.getCount() - 1)
        {
            // add new views to layout
            lastVisibleIndex++;
            // The cached view is null when the pool is empty, and the adapter then creates a new
            // one.
            view = adapter.getView(lastVisibleIndex, getCachedView(), this);
            addChildView(view, 0);
            from += getItemHeight(view);
        }
    }
    /**
     * Needs at least one attached child; ScrollAnimationListener calls it only in that case. Fills
     * downward from the last child's slot bottom, then upward from the first child's slot top.
     */
    void fillViews(int displaceAmount)
    {
        final int childCount = getChildCount();
        fillBelow(getItemBottom(getChildAt(childCount - 1)), displaceAmount);
        fillAbove(getItemTop(getChildAt(0)), displaceAmount);
    }

    /**
     * Get child height including margins
     */
    private int getItemHeight(View child)
    {
        // For example, a 100 px child gives 100 + 22 * 2 = 144.
        return child.getMeasuredHeight() + getItemMargin(child)*2;
    }

    /**
     * Prepends earlier items while the first slot's top, shifted by displaceAmount, is still below
     * 0. Each added height comes off hiddenTopHeight, the reverse of recycling.
     */
    private void fillAbove(int from, int displaceAmount)
    {
        View view;
        while (from + displaceAmount > 0 && firstVisibleIndex > 0)
        {
            // add new views to layout
            firstVisibleIndex--;
            view = adapter.getView(firstVisibleIndex, getCachedView(), this);
            addChildView(view, 1);
            final int itemHeight = getItemHeight(view);
            from -= itemHeight;
            hiddenTopHeight -= itemHeight;
        }
    }
    /**
     * Overrides View.cancelLongPress. It drops the pending long-press runnable and returns
     * touchState to NONE.
     */
    public void cancelLongPress()
    {
        removeCallbacks(longPressRunnable);
        touchState = TOUCH_STATE_NONE;
    }
    /**
     * One runnable is reused and posted with the system long-press timeout. When it runs,
     * LongPressRunnable rechecks touchState.
     */
    private void scheduleLongPress()
    {
        if (longPressRunnable == null)
            longPressRunnable = new LongPressRunnable(this);
        postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
    }
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        boolean more;
        Bitmap bitmap = child.getDrawingCache();
        // Children without a drawing-cache bitmap fall back to normal drawing.
        if (bitmap != null)
        {
            int src_top = child.getTop();
            int src_left = child.getLeft();
            int w = child.getWidth();
            int h = child.getHeight();
            int x = w / 2;
            int children_center = h / 2;

            final float shrink_f = 0.65f;
            // find out curve centers and draw corresponding bitmap:
            final float center_y = getHeight() / 2;
            // The argument is the child's distance from the center in units of half the view
            // height. At the center cos is 1 and ps is 1. At an edge (distance 1) cos is about
            // 0.54, so ps is 1 - 0.46 * 0.65 ≈ 0.70.
            double cos = Math.cos((src_top + children_center - center_y) / center_y);
            float ps = (float) (1.0d - (1.0d - cos) * shrink_f);
            float ay = 0f;
            // The tag's integer value is used as the adapter position for the selection.
            drawCurvedChild(canvas, bitmap, src_top, src_left, x, children_center, ps, ay, Integer.valueOf(child.getTag().toString()), child);
            more = false;
        }
        else
            more = super.drawChild(canvas, child, drawingTime);
        return more;
    }
    @Override
    public Adapter getAdapter()
    {
        return adapter;
    }
    @Override
    public View getSelectedView()
    {
        return selectedView;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean intercepted = false;
        // The parent takes the gesture from its children only once a move leaves the slop box. The
        // down is recorded here so later moves have a start point.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                intercepted = hasMovedBeyondSlop(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                cancelLongPress();
                break;
        }
        return intercepted;
    }
    private void onTouchDown(MotionEvent event)
    {
        touchDownX = (int) event.getX();
        touchDownY = (int) event.getY();
        // Equals the targetOffset last used by layoutChildren: the first slot's top minus the
        // height detached above it. Requires at least one child.
        scrollBase = getItemTop(getChildAt(0)) - hiddenTopHeight;
        scheduleLongPress();
        touchState = TOUCH_STATE_TAP;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        if (adapter != null)
        {
            // Before any scroll, targetOffset 0 asks for the initial offset, which centers
            // selectedPosition, or the last item when nothing is selected.
            if (targetOffset == 0 && !scrolled && getChildCount() > 0)
            {
                View item0 = getChildAt(0);
                int itemHeight = getItemHeight(item0);
                // Clamps selectedPosition into the range -1 to count-1.
                selectedPosition = Math.max(selectedPosition, -1);
                selectedPosition = Math.min(selectedPosition, adapter.getCount() - 1);
                int position;
                if (selectedPosition == -1)
                    position = adapter.getCount();
                else
                    position = selectedPosition + 1;
                // Example with an 800 px view, 144 px items and selectedPosition 2 (position 3):
                // 400 - 432 + 72 = 40. Item 2's center is then at 40 + 288 + 72 = 400.
                targetOffset = (int) (getHeight()/2 - (position)*itemHeight + itemHeight/2);
            }

            // Every layout, including those requested by updateScroll, starts a new animator.
            // ScrollAnimationListener does the actual placement on each frame.
            PropertyValuesHolder pvhPage = PropertyValuesHolder.ofInt("top", previousOffset, targetOffset);
            ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(pvhPage);
            animator.setDuration(animationEnabled ? 500L : 0L);
            animator.addUpdateListener(new ScrollAnimationListener(this));
            animator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // With no children there is nothing to scroll, and returning false leaves the event to
        // others.
        if (getChildCount() == 0)
            return false;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                // A release that never left the slop box is a tap on the child under the finger.
                if (touchState == TOUCH_STATE_TAP)
                    handleTap((int) event.getX(), (int) event.getY());
                // Every release applies the final drag and snaps the nearest item to the center. A
                // tap with no movement keeps the offset but still snaps.
                updateScroll((int) event.getY() - touchDownY, true);
                cancelLongPress();
                break;
            case MotionEvent.ACTION_MOVE:
                // hasMovedBeyondSlop switches the state to SCROLL, so the check below can begin
                // scrolling on the same event.
                if (touchState == TOUCH_STATE_TAP && hasMovedBeyondSlop(event))
                {
                    // nothing to do here
                }
                if (touchState == TOUCH_STATE_SCROLL)
                    updateScroll((int) event.getY() - touchDownY, false);
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                cancelLongPress();
                break;
        }
        // Returning true claims the gesture, so move and up events keep arriving.
        return true;
    }


    /**
     * Plays the tock sound once it has been loaded, whatever the sound constant.
     */
    @Override
    public void playSoundEffect(int soundConstant) {
        // play arguments: left and right volume 1, priority 1, loop 0 (play once), rate 1.
        if (soundLoaded)
            soundPool.play(tockSoundId, 1f, 1f, 1, 0, 1f);
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        this.adapter = adapter;
        // The selection is cleared. reset removes all children, and the following layout rebuilds
        // them from this adapter starting at item 0.
        selectedPosition = -1;
        selectedView = null;
        reset();
    }

    /**
     * Set a listener to get notified each time the selection changes
     * @param listener SelectionListener
     */
    public void setOnSelectionChangedListener(SelectionListener listener) {
        selectionListener = listener;
    }
    @Override
    public void setSelection(int position)
    {
        // Always throws. onLayout reads the public selectedPosition field instead, which takes
        // effect only if it is set after setAdapter and before the first scroll.
        throw new UnsupportedOperationException("Not supported");
    }
    /**
     * Closest top of visible items [there is an item center at the viewport center]
     *
     * @return corrected top
     */
    int snapToItem(int top)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child == null)
                continue;
            Object id = child.getTag();
            int tag = Integer.valueOf(id.toString());
            // Center of this child's item when top is item 0's top; uniform heights are assumed.
            // Example with 144 px items, an 800 px view and top -60: tag 2's center is 300, off by
            // 100; tag 3's center is 444, off by 44 (under 72), so top becomes -104.
            int item = top + tag * getItemHeight(child) + getItemHeight(child) / 2;
            // If no attached child is within half an item of the center, top is returned
            // unchanged.
            if (Math.abs(item - getHeight() / 2) < getItemHeight(child)/2)
            {
                top += getHeight() / 2 - item;
                break;
            }
        }
        return top;
    }
    /**
     * Returns to an unscrolled, childless state. The next onLayout animation refills from item 0
     * and recomputes the initial offset.
     */
    public void reset()
    {
        scrollBase = 0;
        targetOffset = 0;
        previousOffset = 0;
        scrolled = false;
        hiddenTopHeight = 0;
        removeAllViewsInLayout();
        firstVisibleIndex = 0;
        lastVisibleIndex = 0;
        recycledViews.clear();
        animationEnabled = false;
        requestLayout();
    }
    /**
     * Frees the sound pool and its tock sample once the page holding the wheel is destroyed.
     */
    void releaseSounds()
    {
        // soundLoaded is cleared first so playSoundEffect stops using the released pool.
        soundLoaded = false;
        soundPool.release();
    }
    public void playSound() {
        if (soundEnabled)
            ScrollViewAdapterView.this.playSoundEffect(SoundEffectConstants.CLICK);
    }

    /**
     * Zeroes the scroll state like reset but keeps the children. It then lays out at the current
     * bounds, which reruns onLayout and its initial-offset computation.
     */
    public void relayout() {
        if (getChildCount() < 1)
            return;
        scrollBase = 0;
        targetOffset = 0;
        previousOffset = 0;
        scrolled = false;
        hiddenTopHeight = 0;
        layout(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
    }

    final void layoutChildren() {
        // Children are stacked from item 0's virtual top plus the detached height, each centered
        // horizontally with its margin above and below. For example, targetOffset -104 with 100 px
        // children and 22 px margins puts the first child at -82 to 18 and the next starting at
        // 62.
        int offsetTop = targetOffset + hiddenTopHeight;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            final int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int childLeft = (getWidth() - w)/2;
            final int margin = getItemMargin(child);
            offsetTop += margin;
            final int top = offsetTop;
            final int bottom = top + h;
            child.layout(childLeft, top, childLeft + w, bottom);
            // next child offsetTop
            offsetTop += h + margin;
        }
    }
    /**
     * Shows the keyboard for the selected child's _Label field, if there is one. drawCurvedChild
     * calls this when focusPending is set.
     */
    private void showKeyboard()
    {
        if (selectedView != null)
        {
            final EditText child = selectedView.findViewById(R.id._Label);
            if (child != null)
            {

                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(child, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
    private View getCachedView()
    {
        // Takes the oldest recycled view, or returns null when none are queued.
        return recycledViews.size() != 0 ? recycledViews.removeFirst() : null;
    }
}
