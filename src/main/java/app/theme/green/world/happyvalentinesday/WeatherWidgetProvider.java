/*
 * Home-screen weather widget. Widget events only start WeatherService. requestWeather starts two
 * fetches whose listeners receive current conditions and forecast for a city id. buildRemoteViews
 * combines WeatherCache, the saved temperature unit and the static updateState into one
 * RemoteViews, which pushUpdate applies to every instance of this widget. updateState is shared
 * across the process and keeps its last value until setUpdateState changes it.
 */
package app.theme.green.world.happyvalentinesday;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.DayForecast;

import core.*;

public class WeatherWidgetProvider extends AppWidgetProvider {
    public enum UpdateState { SUCESSED, FAILED }

    private static UpdateState updateState = UpdateState.SUCESSED;

    public static void setUpdateState(UpdateState state) {
        updateState = state;
    }

    @Override
    public void onEnabled(Context context) {
        // This reaches a listener only if a WeatherService has already run onCreate. startService
        // is asynchronous, so on a first enable the true may have no receiver.
        WidgetEnabledCounter.onWidgetEnabled(context);
        context.startService(new Intent(context, WeatherService.class));
        BooleanCallback.notifyState(true);
    }

    @Override
    public void onDisabled(Context context) {
        BooleanCallback.notifyState(false);
        WidgetEnabledCounter.onWidgetDisabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.startService(new Intent(context, WeatherService.class));
    }

    public static void requestWeather(Context context, String cityId) {
        WeatherClient client = WeatherService.createClient(context);
        client.getCurrentCondition(cityId, new WidgetWeatherListener(context));
        client.getForecastWeather(cityId, new WidgetForecastListener(context));
    }

    public static RemoteViews buildRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        WeatherCache cache = WeatherCache.getInstance(context);
        String unit = PreferenceStore.getTempUnit(context.getContentResolver());
        CurrentWeather current = cache.getWeather();
        // Each section is filled only when the cache holds data, so before the first fetch those
        // texts are left as the layout defines them.
        if (current != null) {
            views.setTextViewText(R.id.widget_city, current.weather.location.getCity());
            views.setTextViewText(R.id.widget_temp, formatTemp(current.weather.temperature.getTemp(), unit));
            views.setTextViewText(R.id.widget_descr, current.weather.currentCondition.getDescr());
        }
        if (cache.getForecast() != null && !cache.getForecast().getForecast().isEmpty()) {
            // Only the first forecast day is shown, as "min / max". For example, 12 and 19 in
            // Celsius give "12°C / 19°C".
            DayForecast.ForecastTemp day = cache.getForecast().getForecast(0).forecastTemp;
            views.setTextViewText(R.id.widget_forecast, formatTemp(day.min, unit) + " / " + formatTemp(day.max, unit));
        }
        views.setTextViewText(R.id.widget_state,
                updateState == UpdateState.FAILED ? context.getString(R.string.weather_failed) : "");
        views.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, 0, new Intent(context, WidgetConfigActivity.class), 0));
        return views;
    }

    static String formatTemp(float celsius, String unit) {
        // Input is always Celsius. With "F" it converts before rounding, so 21.5 becomes 70.7 and
        // then "71°F". Any other unit only rounds, so 21.5 gives "22°C".
        return Math.round("F".equals(unit) ? celsius * 9 / 5 + 32 : celsius) + "°" + unit;
    }

    public static void pushUpdate(Context context, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Every id of this provider gets the same views, so all placed widgets show identical
        // content.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetProvider.class)), views);
    }
}
