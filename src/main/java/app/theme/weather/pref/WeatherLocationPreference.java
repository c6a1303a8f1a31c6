/*
 * Location preference whose value has the form "name,id" and whose summary shows only the name.
 */
package app.theme.weather.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import app.theme.weather.R;

public class WeatherLocationPreference extends Preference {
    public WeatherLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String getLocationSummary(Context context, String value) {
        // Null gives the location_not_set text; otherwise, for example, "Rome,42" gives "Rome".
        return value == null ? context.getString(R.string.location_not_set) : value.split(",")[0];
    }

    public void setLocation(String value) {
        if (callChangeListener(value)) {
            persistString(value);
        }
    }
}
