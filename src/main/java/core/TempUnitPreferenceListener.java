/*
 * Toggles the temperature unit between C and F on each click, swapping the preference icon to
 * match the new unit and saving the result through PreferenceStore.
 */
package core;

import android.preference.Preference;

import app.theme.green.world.happyvalentinesday.WidgetConfigActivity;
import app.theme.weather.R;

public class TempUnitPreferenceListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public TempUnitPreferenceListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any value other than C, including null, switches to C.
        if ("C".equals(WidgetConfigActivity.getTempUnit(activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WidgetConfigActivity.setTempUnit(activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WidgetConfigActivity.setTempUnit(activity, "C");
        }

        // The unit is read back after the switch, so the saved value is the new one.
        PreferenceStore.saveTempUnit(activity.getContentResolver(), WidgetConfigActivity.getTempUnit(activity));

        return true;
    }
}
