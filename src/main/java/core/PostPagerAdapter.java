/*
 * Pager with exactly two pages: position 0 maps to post id 101 and position 1 to 102, built by
 * PostFragmentFactory.
 */
package core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PostPagerAdapter extends FragmentPagerAdapter {
    public PostPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PostFragmentFactory.createForPostId(101 + position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
