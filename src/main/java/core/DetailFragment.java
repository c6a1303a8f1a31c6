/*
 * One-column theme list where tapping a theme opens a ThemeDialog.
 */
package core;

import android.view.View;

import app.theme.fragment.ThemeObj;

public class DetailFragment extends BaseListFragment {
    @Override
    protected void initAdapter() {
        adapter = new ThemeListAdapter(activity, themeList, 1, clickListener);
    }

    @Override
    public void onThemeClick(View view, ThemeObj.ThemeData themeData) {
        // indexOf uses equals, which ThemeData does not override, so it finds this exact instance.
        new ThemeDialog(activity, themeData, themeList.indexOf(themeData)).show();
    }
}
