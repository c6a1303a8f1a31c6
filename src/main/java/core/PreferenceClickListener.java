/*
 * Hands any click on the preference it is attached to over to
 * WidgetConfigActivity.handlePreferenceClick, and returns true to report the click as handled.
 */
package core;

import android.preference.Preference;

import app.theme.green.world.happyvalentinesday.WidgetConfigActivity;

public class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public PreferenceClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        WidgetConfigActivity.handlePreferenceClick(activity);
        return true;
    }
}
