/*
 * Receives current weather for the widget. On success it records the update as succeeded, stores
 * the weather in WeatherCache and pushes freshly built views; on a weather error it records
 * failure and pushes views.
 */
package core;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.green.world.happyvalentinesday.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class WidgetWeatherListener implements WeatherClient.WeatherEventListener {
    final Context context;

    public WidgetWeatherListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather weather) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        WeatherCache cache = WeatherCache.getInstance(context);
        cache.saveWeather(weather);
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        // Views are pushed only when buildRemoteViews returns a value, while the error paths below
        // push whatever it returns.
        if(views != null) {
            WeatherWidgetProvider.pushUpdate(context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        // update view if an error occurs.
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.pushUpdate(context, views);
    }

    /**
     * A connection error leaves the update state unchanged and only rebuilds and pushes the views.
     */
    @Override
    public void onConnectionError(Throwable t) {
        // update view if an error occurs.
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.pushUpdate(context, views);
    }
}
