/*
 * When the user picks a row in the city list, takes that row's value from the dialog's city
 * adapter, broadcasts it inside this app's package with action set_value, marks the dialog as
 * having a selected city and closes it.
 */
package core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.green.world.happyvalentinesday.CitySearchDialog;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CitySearchDialog dialog;

    public CityItemClickListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked position indexes the adapter directly.
        String cityData = CitySearchDialog.getCityAdapter(dialog).getCityValue(position);

        dialog.sendBroadcast(new Intent("set_value")
                .putExtra("value", cityData)
                .setPackage(dialog.getPackageName()));

        CitySearchDialog.setCitySelected(dialog,true);
        dialog.finish();
    }
}
