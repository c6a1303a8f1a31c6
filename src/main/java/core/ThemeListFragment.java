/*
 * List fragment for themes: builds a ThemeListAdapter over the loaded theme list and, on a theme
 * click, clears the theme's new flag, launches an intent for the theme's package and reports the
 * click.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeListFragment extends BaseListFragment {
    private static final String TAG = ThemeListFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void initAdapter() {
        // No adapter is built until themeList is loaded, and offset goes back to 0 each time one
        // is built.
        if(themeList != null) {
            Log.d(TAG, "initAdapter:");
            offset = 0;
            adapter = new ThemeListAdapter(activity, themeList, 3, clickListener);
        }
    }

    @Override
    public void onThemeClick(View view, ThemeObj.ThemeData themeData) {
        if(themeData.getNewFlag() == 1) {
            themeData.cancelFlag(); //取消已阅读标志
            adapter.notifyDataSetChanged();
        }

        String pkg = themeData.n;
        Log.d(TAG, "app_name:" + activity.getString(R.string.app_name));
        Intent intent = IntentFactory.create(pkg, activity.getString(R.string.app_name));
        // Launch failures are swallowed, so the click is still tracked afterwards.
        try{
            launch(intent);
        } catch (Exception e) {}

        //上报数据
        ThemeAnalytics.getInstance(getPostId()).trackClick();
    }
}
