/*
 * On click, reads a package name from a string resource and asks the UninstallActivity to
 * uninstall that package through its uninstallPackage method.
 */
package core;

import android.view.View;

import app.theme.R;
import app.theme.green.world.happyvalentinesday.UninstallActivity;

public class UninstallClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public UninstallClickListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pkg = activity.getResources().getString(R.string.intrnal_uninstall_QQ_q_key);
        activity.uninstallPackage(pkg);
    }
}
