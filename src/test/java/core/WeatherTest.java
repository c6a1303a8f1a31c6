/*
 * Robolectric tests of the weather widget against the city data that ServerTest serves. Settings
 * such as location ("name,id"), temperature unit and sync frequency live in PreferenceStore, keyed
 * on the app's ContentResolver. WeatherService, WidgetUpdater and the two callbacks render them
 * into the one widget each test creates, and shown() reads text back from that widget's view.
 * Other tests drive WidgetConfigActivity and CitySearchDialog and check what they save and what
 * the widget then shows.
 */
package core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.location.*;
import android.preference.*;
import android.widget.*;

import app.theme.green.world.happyvalentinesday.*;

import com.survivingwithandroid.weather.lib.WeatherClient;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class WeatherTest extends ServerTest {
    /**
     * These fields are set up afresh for each test instance, so every test gets its own widget
     * using the widget_weather layout.
     */
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    final ContentResolver settings = app.getContentResolver();
    final int widget = widgets.createWidget(WeatherWidgetProvider.class, R.layout.widget_weather);

    /**
     * Reads a text from the view that the shadow widget manager built from the widget's latest
     * update.
     */
    String shown(int id) {
        return text(widgets.getViewFor(widget), id);
    }

    /**
     * Passes widget id 7, not the created widget's id; the confirm test checks that the same 7
     * comes back in the result intent.
     */
    WidgetConfigActivity openConfig() {
        Intent intent = new Intent(app, WidgetConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        return Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup().get();
    }

    /**
     * Invokes the preference's click listener directly, with no preference screen in between; a
     * preference without a listener would throw NullPointerException here.
     */
    static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void widgetShowsStoredCityInStoredUnitOrFailedState() {
        // The service runs with the intent the app last asked to start, and renders the stored
        // Paris location into the widget.
        PreferenceStore.saveLocation(settings, "Paris,2988507");
        Robolectric.buildService(WeatherService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("Paris", shown(R.id.widget_city));
        // The service serves 12 for Paris, so switching the unit to F gives 12 × 9/5 + 32 = 53.6,
        // shown as 54°F.
        assertEquals("12°C", shown(R.id.widget_temp));
        assertEquals("8°C / 16°C", shown(R.id.widget_forecast));
        PreferenceStore.saveTempUnit(settings, "F");
        WidgetUpdater.update(app);
        assertEquals("54°F", shown(R.id.widget_temp));
        // With the server unreachable, an update leaves "Update failed" in the state view.
        unreachable();
        WidgetUpdater.update(app);
        assertEquals("Update failed", shown(R.id.widget_state));
    }

    @Test
    public void lifecycleCountsWidgetsAndCallbacksReachTheService() throws Exception {
        Field count = WidgetEnabledCounter.class.getDeclaredField("count"); // other tests' widgets count too
        count.setAccessible(true);
        // With count at 1 before onEnabled, the first onDisabled below leaves the service running
        // and the second one stops it.
        count.setInt(null, 1); // this test's widget
        WeatherWidgetProvider provider = new WeatherWidgetProvider();
        provider.onEnabled(app);
        Robolectric.buildService(WeatherService.class).create();
        PreferenceStore.saveLocation(settings, "London,2643743");
        // The interval callback reaches the running service, which refreshes the widget with the
        // London location saved just before.
        IntCallback.notifyInterval(30);
        assertEquals("London", shown(R.id.widget_city));

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // A false state leaves no alarm scheduled; a true state schedules the next update.
        BooleanCallback.notifyState(false);
        assertNull(alarms.getNextScheduledAlarm());
        BooleanCallback.notifyState(true);
        assertNotNull(alarms.getNextScheduledAlarm());

        provider.onDisabled(app);
        assertNull(shadowOf(app).getNextStoppedService());
        provider.onDisabled(app);
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void configScreenTogglesUnitSetsFrequencyAndConfirms() {
        Robolectric.buildService(WeatherService.class).create();
        WidgetConfigActivity config = openConfig();
        Preference unit = config.findPreference("temp_unit");
        // Each click toggles the unit between C and F and swaps the icon to match.
        click(unit);
        assertEquals("F", PreferenceStore.getTempUnit(settings));
        assertEquals(R.drawable.temp_unit_f, shadowOf(unit.getIcon()).getCreatedFromResId());
        click(unit);
        assertEquals("C", PreferenceStore.getTempUnit(settings));

        PreferenceStore.saveLocation(settings, "New York,5128581");
        ListPreference sync = (ListPreference) config.findPreference("sync_frequency");
        // 180 minutes is shown as "3 hours", stored as the list value, and triggers an update that
        // shows the New York location.
        sync.getOnPreferenceChangeListener().onPreferenceChange(sync, "180");
        assertEquals("3 hours", sync.getSummary());
        assertEquals("180", PreferenceStore.getListValue(settings));
        assertEquals("New York", shown(R.id.widget_city));

        click(config.findPreference("update_now"));
        assertEquals("Update now", ShadowToast.getTextOfLatestToast());
        // Confirming returns the widget id it was opened with, 7, and finishes the screen.
        config.findViewById(R.id.confirm_button).performClick();
        assertEquals(7, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(config.isFinishing());
    }

    @Test
    public void citySearchListsMatchesAndSendsTheTappedCityBack() {
        WidgetConfigActivity config = openConfig();
        click(config.findPreference("location"));
        Intent search = shadowOf(config).getNextStartedActivity();
        // The dialog is built from the intent that the location preference started.
        CitySearchDialog dialog = Robolectric.buildActivity(CitySearchDialog.class, search).setup().get();
        EditText name = dialog.findViewById(R.id.city_search_text);
        ListView list = dialog.findViewById(R.id.city_list);
        // Searches run 500 ms after the last edit: at 499 ms the list is still empty, and at 500
        // ms it holds the one match for "par". Clearing the text empties the list at once.
        name.setText("par");
        idle(499);
        assertEquals(0, list.getCount());
        idle(1);
        assertEquals(1, list.getCount());
        name.setText("");
        assertEquals(0, list.getCount());
        name.setText("lon"); // within 500 ms: the last text is searched
        idle(500);
        // Tapping a city sends it back to the config screen, which stores "London,2643743" and
        // shows only the name as its summary.
        shadowOf(list).performItemClick(0);
        idle(0);
        assertTrue(dialog.isFinishing());
        assertEquals("London", config.findPreference("location").getSummary());
        assertEquals("London,2643743", PreferenceStore.getLocation(settings));
    }

    @Test
    public void autoLocateSetsNearestCityOrShowsNoNetwork() {
        WidgetConfigActivity config = openConfig();
        // With no location stored, the summary reads "Not set".
        assertEquals("Not set", config.findPreference("location").getSummary());
        CitySearchDialog dialog = Robolectric.buildActivity(CitySearchDialog.class).setup().get();
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(locations.getBestProvider(WeatherClient.createDefaultCriteria(), true));
        // 39.9, 116.3 is nearest to Beijing in the served city data, so auto-locate saves
        // "Beijing,1816670".
        here.setLatitude(39.9);
        here.setLongitude(116.3);
        shadowOf(locations).simulateLocation(here);
        dialog.findViewById(R.id.auto_locate).performClick();
        idle(0);
        assertEquals("Beijing", config.findPreference("location").getSummary());
        assertEquals("Beijing,1816670", PreferenceStore.getLocation(settings));

        // Offline, auto-locate only shows a no-network toast.
        unreachable();
        dialog.findViewById(R.id.auto_locate).performClick();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }
}
