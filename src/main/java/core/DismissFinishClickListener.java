/*
 * Acts as a plain close for a PromptDialog: dismisses the dialog first, then finishes the
 * UninstallActivity, with no confirmation step run.
 */
package core;

import android.view.View;

import app.theme.green.world.happyvalentinesday.UninstallActivity;

public class DismissFinishClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PromptDialog dialog;

    public DismissFinishClickListener(UninstallActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
