/*
 * Marks the current page's indicator dot white and every other dot grey as the pager moves. The
 * dots array is indexed by page position, so it needs at least as many dots as there are pages.
 */
package dormeza.com.elcheque;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	private ImageView[] dots;
	
	
	public PageIndicatorListener(ImageView[] dots) {
		super();
		this.dots = dots;
	}

	@Override
	public void onPageSelected(int position) {
		// The selected dot is set again on each pass; every other index is reset to grey.
		for (int i = 0; i < dots.length; i++) { 
	       dots[position].setScaleType(ImageView.ScaleType.FIT_CENTER);
	       dots[position].setBackgroundResource(R.drawable.circle_white);
	       if (position != i) {
	         dots[i].setBackgroundResource(R.drawable.circle_grey);
	       }
	      }
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	

}
