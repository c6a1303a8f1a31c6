/*
 * Starts or stops periodic weather updates on the WeatherService when the enabled state changes;
 * enabling also fetches weather once, right after updates start.
 */
package core;

import app.theme.green.world.happyvalentinesday.WeatherService;

public class WidgetServiceCallback implements BooleanCallback.BooleanCallbackListener {
    final WeatherService service;

    public WidgetServiceCallback(WeatherService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(boolean isEnabled) {
        if (isEnabled) {
            WeatherService.startUpdates(service);
            WeatherService.updateWeather(service);
        }
        else {
            WeatherService.stopUpdates(service);
        }
    }
}
