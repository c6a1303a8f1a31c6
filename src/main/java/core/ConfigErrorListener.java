/*
 * Receives Volley request failures for the recommend screen and only writes a log line; neither
 * the error details nor the activity are used.
 */
package core;

import app.theme.green.world.happyvalentinesday.RecommendActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConfigErrorListener implements Response.ErrorListener {
    final RecommendActivity activity;

    public ConfigErrorListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.log("xlb", "onErrorResponse:");
    }
}
