/*
 * Triggers a weather update on the held WeatherService whenever the interval callback fires; the
 * interval value itself is ignored.
 */
package core;

import app.theme.green.world.happyvalentinesday.WeatherService;

public class ServiceIntervalListener implements IntCallback.IntCallbackListener {
    final WeatherService service;

    public ServiceIntervalListener(WeatherService service) {
        this.service = service;
    }

    @Override
    public void onInterval(int interval) {
        WeatherService.updateWeather(service);
    }
}
