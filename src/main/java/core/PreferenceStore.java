/*
 * Persists weather settings as strings in Settings.System under fixed keys, so all readers share
 * one copy. Location uses the "name,id" form. When unset, the unit falls back to "C" and the sync
 * frequency to "60".
 */
package core;

import android.content.ContentResolver;
import android.provider.Settings;

public class PreferenceStore {
    public static void saveLocation(ContentResolver resolver, String location) {
        Settings.System.putString(resolver, "weather_location", location);
    }

    public static String getLocation(ContentResolver resolver) {
        return Settings.System.getString(resolver, "weather_location");
    }

    public static void saveTempUnit(ContentResolver resolver, String unit) {
        Settings.System.putString(resolver, "weather_temp_unit", unit);
    }

    public static String getTempUnit(ContentResolver resolver) {
        String unit = Settings.System.getString(resolver, "weather_temp_unit");
        return unit == null ? "C" : unit;
    }

    public static void saveListValue(ContentResolver resolver, String value) {
        Settings.System.putString(resolver, "weather_sync_frequency", value);
    }

    public static String getListValue(ContentResolver resolver) {
        String value = Settings.System.getString(resolver, "weather_sync_frequency");
        // The value counts minutes and must parse as an integer, because WeatherService and
        // WidgetRefresher pass it to Integer.parseInt.
        return value == null ? "60" : value;
    }
}
