/*
 * Confirms the widget setup: returns RESULT_OK with the widget id extra to the caller, asks
 * WidgetUpdater to update the widgets, and closes the configuration activity.
 */
package core;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.green.world.happyvalentinesday.WidgetConfigActivity;

public class WidgetConfirmClickListener implements View.OnClickListener {
    final WidgetConfigActivity activity;

    public WidgetConfirmClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int appWidgetId = WidgetConfigActivity.getAppWidgetId(activity);
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {

        }

        final Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                WidgetConfigActivity.getAppWidgetId(activity));
        // A widget configuration activity hands its result with EXTRA_APPWIDGET_ID back to the
        // widget host; finishing right after delivers it.
        activity.setResult(Activity.RESULT_OK, resultValue);
        WidgetUpdater.update(activity.getApplication());
        activity.finish();
    }
}
