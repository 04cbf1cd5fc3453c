package dormeza.com.elcheque;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Help screen: two pages with a dot per page; the second page's close button finishes it.
 */
public class HelpActivity extends Activity {
    /**
     * Set by callers: showOnLaunch on the first visit to the calculator, showHelp cleared when
     * opened from the settings.
     */
    public static boolean showOnLaunch = false;
    /**
     * showOnLaunch and showHelp are static, so they keep their values between activities and
     * between launches within one process.
     */
    public static boolean showHelp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ArrayList pages = new ArrayList();
        pages.add(getLayoutInflater().inflate(R.layout.help_page1, null));
        pages.add(getLayoutInflater().inflate(R.layout.help_page2, null));
        LinearLayout dotsLayout = findViewById(R.id.help_dots);
        // One dot per page, so a third page would need only a third add above.
        ImageView[] dots = new ImageView[pages.size()];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dotsLayout.addView(dots[i]);
        }
        ViewPager pager = findViewById(R.id.help_pager);
        pager.setAdapter(new HelpPagerAdapter(pages, this));
        PageIndicatorListener indicator = new PageIndicatorListener(dots);
        pager.setOnPageChangeListener(indicator);
        // The pager reports only later page changes, not its first page, so this call marks the
        // first dot at start.
        indicator.onPageSelected(0);
    }
}
