/*
 * Runnable that refreshes a BaseListFragment's list and, if a pull-to-refresh was in progress,
 * stops the spinner and shows a short toast near the top of the screen.
 */
package core;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class LoadingThemeToastTask implements Runnable {
    final BaseListFragment fragment;

    LoadingThemeToastTask(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.refreshList();
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
            // The toast is only shown while the fragment's activity exists and is not finishing;
            // the y offset of 250 moves it down from the top edge.
            if (fragment.activity != null && !fragment.activity.isFinishing()) {
                Toast toast = Toast.makeText(fragment.activity,
                        fragment.getStringRes(R.string.loading_new_theme_list), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 250);
                toast.show();
            }
        }
    }
}
