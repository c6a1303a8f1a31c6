/*
 * Triggers a weather update on the held WeatherService each time the update callback fires,
 * passing nothing else along.
 */
package core;

import app.theme.green.world.happyvalentinesday.WeatherService;

public class ServiceUpdateListener implements VoidCallback.VoidCallbackListener {
    final WeatherService service;

    public ServiceUpdateListener(WeatherService service) {
        this.service = service;
    }

    @Override
    public void onUpdate() {
        WeatherService.updateWeather(service);
    }
}
