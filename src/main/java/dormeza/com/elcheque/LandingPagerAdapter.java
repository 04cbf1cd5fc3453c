/*
 * Supplies the two landing pages: position 0 is the amount-list fragment and position 1 the
 * settings fragment. Any other position falls back to a new amount-list fragment.
 */
package dormeza.com.elcheque;

public class LandingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final LandingActivity activity;

	public LandingPagerAdapter(LandingActivity landingactivity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		activity = landingactivity;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		switch (position) {
        case 0:
            return new MainFragment();

        case 1:
            return new SettingsFragment();
        }

        return new MainFragment();
	}

	@Override
	public int getCount() {
		return 2;

	}
}
