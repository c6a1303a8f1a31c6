/*
 * City list adapter whose rows, via simple_list_item_1, show each City's toString.
 */
package core;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.survivingwithandroid.weather.lib.model.City;

public class CityAdapter extends ArrayAdapter<City> {
    public CityAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public String getCityValue(int position) {
        City city = getItem(position);
        // Builds the stored "name,id" form, e.g. name "Rome" and id "42" give "Rome,42".
        return city.getName() + "," + city.getId();
    }
}
