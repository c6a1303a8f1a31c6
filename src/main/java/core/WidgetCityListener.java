/*
 * Handles a city lookup made for the weather widget. It records the widget update state as
 * succeeded or failed, then either requests weather for the first city's id or rebuilds the widget
 * views and pushes them, so the widget shows the current state.
 */
package core;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.green.world.happyvalentinesday.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * City event listener.
 * Requests the weather for the first city found.
 */
public final class WidgetCityListener implements WeatherClient.CityEventListener {
    /**
     * Context used for the weather request and for building and pushing the widget views.
     */
    final Context context;

    public WidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List cityList) {
        // Success is recorded as soon as a list arrives, even an empty one; a null or empty list
        // then only refreshes the views.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        // Only the first city of the list is used, and its id drives the weather request.
        if(cityList!=null && cityList.size()>0)
            WeatherWidgetProvider.requestWeather(context, ((City)cityList.get(0)).getId());
        else {
            // update view if no city is found.
            RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
            WeatherWidgetProvider.pushUpdate(context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        // Weather and connection errors are handled alike: the state becomes FAILED, then the
        // views are rebuilt so the widget reflects that state.
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        // update view if an error occurs.
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.pushUpdate(context, views);
    }

    @Override
    public void onConnectionError(Throwable t) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        // update view if an error occurs.
        RemoteViews views = WeatherWidgetProvider.buildRemoteViews(context);
        WeatherWidgetProvider.pushUpdate(context, views);
    }

}
