/*
 * Handles the result of a city lookup made for automatic location. When at least one city comes
 * back, it cancels the held toast, broadcasts the first city's name inside this app's package
 * under set_automatic_value, and stores that city through PreferenceStore. An empty or null list
 * and a weather error show the no-data message, while a connection error shows the no-network
 * message, both through AutoLocateView.showMessage.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.green.world.happyvalentinesday.CitySearchDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CityAutoSetListener implements WeatherClient.CityEventListener {
    final CitySearchDialog.AutoLocateView autoLocateView;
    final Toast toast;
    final Context context ;

    public CityAutoSetListener(CitySearchDialog.AutoLocateView autoLocateView, Toast toast,Context context) {
        this.autoLocateView = autoLocateView;
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List cityList) {
        // Only the first city is used; for a city named Rome with id 123, the saved location
        // string is Rome,123.
        if(cityList != null && cityList.size()>0){
            toast.cancel();
            // setPackage keeps the broadcast inside this app, where AutomaticValueReceiver listens
            // for this action.
            autoLocateView.getContext().sendBroadcast(new Intent("set_automatic_value")
                    .putExtra("value", ((City)cityList.get(0)).getName())
                    .setPackage(context.getPackageName()));
            PreferenceStore.saveLocation(context.getContentResolver(),((City)cityList.get(0)).getName()+","+((City)cityList.get(0)).getId());
        } else {
            CitySearchDialog.AutoLocateView.showMessage(context, R.string.weather_no_data);

        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        CitySearchDialog.AutoLocateView.showMessage(context, R.string.weather_no_data);
    }

    @Override
    public void onConnectionError(Throwable t) {
        CitySearchDialog.AutoLocateView.showMessage(context, R.string.weather_no_network);
    }
}
