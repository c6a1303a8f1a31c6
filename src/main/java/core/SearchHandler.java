/*
 * Handler that runs delayed city searches for the dialog: message 0 carries the typed text in obj
 * and triggers CitySearchDialog.searchCity; other codes are ignored.
 */
package core;

import android.os.Handler;
import android.os.Message;

import app.theme.green.world.happyvalentinesday.CitySearchDialog;

public class SearchHandler extends Handler {
    final CitySearchDialog dialog;

    public SearchHandler(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // The cast holds because SearchTextWatcher posts the text as a String.
                String cityName = (String) msg.obj;
                CitySearchDialog.searchCity(dialog,cityName);
                break;
            }
            default: {
                break;
            }
        }
    }
}
