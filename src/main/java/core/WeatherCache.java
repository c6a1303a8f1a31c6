/*
 * Process-wide in-memory holder for the latest current weather and forecast; both are null until
 * saved.
 */
package core;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public class WeatherCache {
    private static WeatherCache instance;
    private CurrentWeather weather;
    private WeatherForecast forecast;

    /**
     * Creates the single instance on first call; the context argument is not used.
     */
    public static synchronized WeatherCache getInstance(Context context) {
        if (instance == null) instance = new WeatherCache();
        return instance;
    }

    public void saveWeather(CurrentWeather weather) {
        this.weather = weather;
    }

    public CurrentWeather getWeather() {
        return weather;
    }

    public void saveForecast(WeatherForecast forecast) {
        this.forecast = forecast;
    }

    public WeatherForecast getForecast() {
        return forecast;
    }
}
