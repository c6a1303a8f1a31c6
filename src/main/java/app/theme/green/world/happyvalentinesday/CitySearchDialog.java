/*
 * Lets the user pick a weather city, either by typing a name or by tapping an auto-locate view.
 * Typed text goes to SearchTextWatcher, and searchCity sends name searches whose results reach
 * CityListListener. Taps on list items go to CityItemClickListener. Those helpers are separate
 * classes, so the static accessors give them the adapter, the handler and the selection flag.
 * Every search builds a fresh client through WeatherService.createClient.
 */
package app.theme.green.world.happyvalentinesday;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.LocationProviderNotFoundException;

import core.*;

public class CitySearchDialog extends Activity {
    private CityAdapter cityAdapter;
    private SearchHandler searchHandler;
    private boolean citySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_search);
        // Adapter and handler must exist before the listeners below are attached, because those
        // listeners read them back through the static getters.
        cityAdapter = new CityAdapter(this);
        searchHandler = new SearchHandler(this);
        ((EditText) findViewById(R.id.city_search_text)).addTextChangedListener(new SearchTextWatcher(this));
        ListView cityList = findViewById(R.id.city_list);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(new CityItemClickListener(this));
    }

    public static CityAdapter getCityAdapter(CitySearchDialog dialog) {
        return dialog.cityAdapter;
    }

    public static SearchHandler getSearchHandler(CitySearchDialog dialog) {
        return dialog.searchHandler;
    }

    public static void setCitySelected(CitySearchDialog dialog, boolean selected) {
        dialog.citySelected = selected;
    }

    public static void searchCity(CitySearchDialog dialog, String name) {
        // createClient throws IllegalStateException if the weather provider cannot be
        // instantiated.
        WeatherService.createClient(dialog).searchCity(name, new CityListListener(dialog));
    }

    public static class AutoLocateView extends TextView implements View.OnClickListener {
        public AutoLocateView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The long toast stays up while locating and is passed to CityAutoSetListener together
            // with this view.
            Toast toast = Toast.makeText(getContext(), R.string.locating, Toast.LENGTH_LONG);
            toast.show();
            try {
                WeatherService.createClient(getContext()).searchCityByLocation(WeatherClient.createDefaultCriteria(),
                        new CityAutoSetListener(this, toast, getContext()));
            } catch (LocationProviderNotFoundException e) {
                showMessage(getContext(), R.string.weather_no_data);
            }
        }

        public static void showMessage(Context context, int resId) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
