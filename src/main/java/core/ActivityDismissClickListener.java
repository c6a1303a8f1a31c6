/*
 * On click, dismisses the PromptDialog, then runs the activity's confirmAction and finishes the
 * activity, in that order, so the confirmation runs before the screen closes.
 */
package core;

import android.view.View;

import app.theme.green.world.happyvalentinesday.UninstallActivity;

public class ActivityDismissClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PromptDialog dialog;

    public ActivityDismissClickListener(UninstallActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.confirmAction();
        activity.finish();
    }
}
