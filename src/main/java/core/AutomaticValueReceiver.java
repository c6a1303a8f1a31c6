/*
 * Listens for broadcasts and, only for the action set_automatic_value, passes the value extra as
 * the city to WidgetConfigActivity.setAutomaticLocation for the held activity.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.green.world.happyvalentinesday.WidgetConfigActivity;

public class AutomaticValueReceiver extends BroadcastReceiver {
    final WidgetConfigActivity activity;

    public AutomaticValueReceiver(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; if the sender left out the value extra, the null city is
        // passed on as is.
        if ("set_automatic_value".equals(intent.getAction())) {
            String city = intent.getStringExtra("value");
            WidgetConfigActivity.setAutomaticLocation(activity,city);
        }
    }
}
