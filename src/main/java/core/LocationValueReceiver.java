/*
 * Broadcast receiver that passes a location string to the preference it was built with.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.weather.pref.WeatherLocationPreference;

public class LocationValueReceiver extends BroadcastReceiver {
    final WeatherLocationPreference preference;

    public LocationValueReceiver(WeatherLocationPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. A missing "value" extra passes null to setLocation.
        if ("set_value".equals(intent.getAction())) {
            preference.setLocation(intent.getStringExtra("value"));
        }
    }
}
