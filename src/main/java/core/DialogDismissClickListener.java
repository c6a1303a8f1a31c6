/*
 * On click, dismisses the AlertDialog and then finishes the UninstallActivity, closing both
 * without running any other action in the activity.
 */
package core;

import android.app.AlertDialog;
import android.view.View;

import app.theme.green.world.happyvalentinesday.UninstallActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final AlertDialog dialog;

    public DialogDismissClickListener(UninstallActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
