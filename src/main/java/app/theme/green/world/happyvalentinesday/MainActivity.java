/*
 * Shows a swipeable ViewPager of theme-list pages from PostPagerAdapter, using the support
 * fragment manager that its support FragmentPagerAdapter needs.
 */
package app.theme.green.world.happyvalentinesday;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import core.PostPagerAdapter;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new PostPagerAdapter(getSupportFragmentManager()));
    }
}
