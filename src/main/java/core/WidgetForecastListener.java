package core;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.green.world.happyvalentinesday.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

/**
 * This class is a listener of forecast weather event that notify when the
 * weather is retrieved from the server.
 */
public final class WidgetForecastListener implements WeatherClient.ForecastWeatherEventListener {
    final Context context;

    public WidgetForecastListener(Context context) {
        this.context = context;
    }

    /**
     * This method is called when the data is retrieved successfully.
     * @param forecast the retrieved forecast weather.
     */
    @Override
    public void onWeatherRetrieved(WeatherForecast forecast) {
        // Save the weather data on the cache and then update the view.
        WeatherCache cache = WeatherCache.getInstance(context);
        // The forecast is saved first because buildRemoteViews reads only the context, so the
        // cache must already hold the new data.
        cache.saveForecast(forecast);

        // The state becomes SUCESSED only after saving. Both error paths set FAILED instead.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        // Update the view
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        // The views are pushed without a null check here.
        WeatherWidgetProvider.pushUpdate(context, views);
    }

    /**
     * This method is called when an error from the server occurs
     * @param wle exception received from the server
     */
    @Override
    public void onWeatherError(WeatherLibException wle) {
        // A server error marks FAILED, and the widget is still rebuilt so it reflects the failed
        // update.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.pushUpdate(context, views);
    }

    /**
     * This method is called when an exception occurs during the connection with the server
     */
    @Override
    public void onConnectionError(Throwable t) {
        // A connection error is treated like a server error: FAILED state, then rebuild and push.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        // update view if an error occurs.
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.pushUpdate(context, views);
    }
}
