/*
 * Preference screen for configuring the weather widget: location, temperature unit, sync frequency
 * and an update-now action. Location values can also arrive by broadcast. "set_value" reaches
 * LocationValueReceiver, which updates the location preference, and "set_automatic_value" reaches
 * AutomaticValueReceiver. Both receivers are registered in onCreate and unregistered in onDestroy.
 * Separate listener classes read and write the cached unit and widget id through the static
 * accessors.
 */
package app.theme.green.world.happyvalentinesday;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.weather.pref.WeatherLocationPreference;

import core.*;

public class WidgetConfigActivity extends PreferenceActivity {
    private String tempUnit;
    private int appWidgetId;
    private AutomaticValueReceiver automaticValueReceiver;
    private LocationValueReceiver locationValueReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_config);
        addPreferencesFromResource(R.xml.widget_preferences);
        // Falls back to INVALID_APPWIDGET_ID when no id extra is present, as when the widget's own
        // click intent opens this screen without extras.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        PreferenceChangeListener changeListener = new PreferenceChangeListener(this);

        // The cast requires the "location" key in widget_preferences to be a
        // WeatherLocationPreference.
        WeatherLocationPreference location = (WeatherLocationPreference) findPreference("location");
        location.setSummary(WeatherLocationPreference.getLocationSummary(this, PreferenceStore.getLocation(getContentResolver())));
        location.setOnPreferenceClickListener(new PreferenceClickListener(this));
        // This change listener is shared with sync_frequency, and setLocation stores a value only
        // when the listener accepts it.
        location.setOnPreferenceChangeListener(changeListener);

        tempUnit = PreferenceStore.getTempUnit(getContentResolver());
        Preference unit = findPreference("temp_unit");
        // Any unit other than "F" shows the Celsius icon.
        unit.setIcon("F".equals(tempUnit) ? R.drawable.temp_unit_f : R.drawable.temp_unit_c);
        unit.setOnPreferenceClickListener(new TempUnitPreferenceListener(this));

        findPreference("sync_frequency").setOnPreferenceChangeListener(changeListener);
        findPreference("update_now").setOnPreferenceClickListener(new PreferenceToastListener(this));
        findViewById(R.id.confirm_button).setOnClickListener(new WidgetConfirmClickListener(this));

        automaticValueReceiver = new AutomaticValueReceiver(this);
        registerReceiver(automaticValueReceiver, new IntentFilter("set_automatic_value"));
        locationValueReceiver = new LocationValueReceiver(location);
        registerReceiver(locationValueReceiver, new IntentFilter("set_value"));
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered exactly once, matching its registration in onCreate;
        // unregistering a receiver that is not registered makes unregisterReceiver throw.
        unregisterReceiver(automaticValueReceiver);
        unregisterReceiver(locationValueReceiver);
        super.onDestroy();
    }

    public static void setAutomaticLocation(WidgetConfigActivity activity, String city) {
        // Only the displayed summary changes here; no location is stored.
        activity.findPreference("location").setSummary(city);
    }

    public static String getTempUnit(WidgetConfigActivity activity) {
        return activity.tempUnit;
    }

    public static void setTempUnit(WidgetConfigActivity activity, String unit) {
        activity.tempUnit = unit;
    }

    public static int getAppWidgetId(WidgetConfigActivity activity) {
        return activity.appWidgetId;
    }

    public static void handlePreferenceClick(WidgetConfigActivity activity) {
        activity.startActivity(new Intent(activity, CitySearchDialog.class));
    }
}
