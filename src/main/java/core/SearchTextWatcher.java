/*
 * Debounces city search input. Every text change cancels the pending search message on the
 * dialog's SearchHandler and posts a new one that holds the current text.
 */
package core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.green.world.happyvalentinesday.CitySearchDialog;

public class SearchTextWatcher implements TextWatcher {
    final CitySearchDialog dialog;

    public SearchTextWatcher(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // run the search 500 ms after the last edit, replacing a pending one
        CitySearchDialog.getSearchHandler(dialog).removeMessages(0);
        // Empty input also clears the shown results at once, but a search for the empty text is
        // still posted.
        if (TextUtils.isEmpty(s)) {
            CitySearchDialog.getCityAdapter(dialog).clear();
        }
        // For example, typing three letters 200 ms apart leaves only the last message, which runs
        // 500 ms after the third letter.
        CitySearchDialog.getSearchHandler(dialog).sendMessageDelayed(CitySearchDialog.getSearchHandler(dialog).obtainMessage(0, s.toString()),500);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
