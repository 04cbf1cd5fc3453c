/*
 * Serves a fixed list of prebuilt help page views to a ViewPager. A page is added to the pager
 * when it is instantiated and removed when it is destroyed. Each page view serves as its own key
 * object, which isViewFromObject checks by identity.
 */
package dormeza.com.elcheque;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pager adapter over prebuilt help page views; the PagerAdapter overrides are the support-library pager
 * callbacks.
 */
public class HelpPagerAdapter extends PagerAdapter {
    private ImageView closeButton;
    private ArrayList pages;
    Activity activity;

    public HelpPagerAdapter(ArrayList pages, Activity activity) {
        this.pages = pages;
        this.activity = activity;
    }

    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    /**
     * No state is saved, so restoreState has nothing to restore.
     */
    public Parcelable saveState() {
        return null;
    }

    /**
     * Only page 1 gets its close button wired to a handler that finishes the activity; if that
     * page has no such button, nothing is wired.
     */
    public Object instantiateItem(View view, int i) {
        switch (i) {
            case 1:
                closeButton = ((View) pages.get(i)).findViewById(R.id.closeHelp);
                if (closeButton != null)
                    closeButton.setOnClickListener(new HelpCloseClickListener(this));
                break;
        }
        ((ViewPager) view).addView((View) pages.get(i));
        return pages.get(i);
    }

    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    public void startUpdate(View view) {
    }

    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) pages.get(i));
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * The page count follows the list given at construction, so pages added to that list later
     * change the count.
     */
    public int getCount() {
        return pages.size();
    }

    public void finishUpdate(View view) {
    }
}
