/*
 * Fills the city search dialog's adapter with the cities returned by a lookup, replacing earlier
 * results and telling the list to redraw.
 */
package core;

import app.theme.green.world.happyvalentinesday.CitySearchDialog;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;

import java.util.List;

public class CityListListener implements WeatherClient.CityEventListener {
    final CitySearchDialog dialog;

    public CityListListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCityListRetrieved(List cityList) {
        // Clearing first keeps results from an older query from mixing with the new ones.
        CitySearchDialog.getCityAdapter(dialog).clear();
        CitySearchDialog.getCityAdapter(dialog).addAll(cityList);
        CitySearchDialog.getCityAdapter(dialog).notifyDataSetChanged();
    }

    /**
     * Weather and connection errors are ignored, so the list keeps its last contents.
     */
    @Override
    public void onWeatherError(WeatherLibException wle) {

    }

    @Override
    public void onConnectionError(Throwable t) {

    }
}
