/*
 * Reacts to edits in the widget settings screen. For a ListPreference it shows the chosen entry as
 * the summary, stores the value through PreferenceStore and refreshes the widgets; for a
 * WeatherLocationPreference it shows a location summary and saves the location; any other
 * preference just shows the new value as its summary. Every change is accepted.
 */
package core;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.green.world.happyvalentinesday.WidgetConfigActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final WidgetConfigActivity activity;

    public PreferenceChangeListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        if (preference.getKey().equals("sync_frequency")) {
            final String provVal = value.toString();
            final SharedPreferences prefs = preference.getSharedPreferences();
            final String storedVal = prefs.getString("sync_frequency", "-1");
            if (!storedVal.equals(provVal)) {
            }
        }

        if (preference instanceof ListPreference) {
            final String stringValue = value.toString();
            final ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 when the value is not among the list's values, and then
            // the summary shows the text null.
            final int idx = listPreference.findIndexOfValue(stringValue);
            preference.setSummary(idx >= 0 ? listPreference.getEntries()[idx]
                    : "null");
            listPreference.setValueIndex(idx);
            // The raw value string is stored, not the entry text shown in the summary.
            PreferenceStore.saveListValue(activity.getContentResolver(),stringValue);
            WidgetRefresher.refresh(activity);
        } else if (preference instanceof WeatherLocationPreference) {
            final String stringValue = value.toString();
            // The stored location string is turned into readable summary text; the raw string is
            // what gets saved.
            final String location = WeatherLocationPreference.getLocationSummary(activity.getApplicationContext(),stringValue);
            preference.setSummary(location);
            PreferenceStore.saveLocation(activity.getContentResolver(),stringValue);

        } else {
            preference.setSummary(value.toString());
        }

        // Returning true lets the framework persist the new value.
        return true;
    }
}
