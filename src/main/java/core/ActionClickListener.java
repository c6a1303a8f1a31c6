/*
 * Forwards a click on any view it is attached to straight to the held UninstallActivity's
 * onActionClick, passing nothing about the view itself.
 */
package core;

import android.view.View;

import app.theme.green.world.happyvalentinesday.UninstallActivity;

public class ActionClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public ActionClickListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
