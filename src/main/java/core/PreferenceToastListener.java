/*
 * On a preference click, shows the preference's title in a long toast using the application
 * context, then asks WidgetUpdater to update the widgets through the application, and returns true
 * to mark the click handled.
 */
package core;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.green.world.happyvalentinesday.WidgetConfigActivity;

public class PreferenceToastListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public PreferenceToastListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Toast.makeText(activity.getApplicationContext(),
               pref.getTitle(),
               Toast.LENGTH_LONG).show();
        WidgetUpdater.update(activity.getApplication());
        return true;
    }
}
