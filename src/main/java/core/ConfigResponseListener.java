/*
 * Applies a JSON config from a Volley response to RecommendActivity, but only while the activity
 * has no target package yet, so later responses do not overwrite it.
 */
package core;

import android.text.TextUtils;

import app.theme.green.world.happyvalentinesday.RecommendActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener {
    final RecommendActivity activity;

    public ConfigResponseListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        applyConfig((JSONObject) response);
    }

    /**
     * Reads pkg, btn and txt in that order, saving pkg through WidgetConfigStore, then posts
     * message 4 to the activity's UI handler. If a key is missing, getString throws, the remaining
     * steps are skipped without notice, and a package already set stays without the later texts.
     */
    public void applyConfig(JSONObject response) {
        if (TextUtils.isEmpty(RecommendActivity.getTargetPackage(activity))) {
            try {
                RecommendActivity.setTargetPackage(activity,response.getString("pkg"));
                WidgetConfigStore.save(activity.getApplicationContext(),RecommendActivity.getTargetPackage(activity));
                RecommendActivity.setButtonText(activity,response.getString("btn"));
                RecommendActivity.setMessageText(activity,response.getString("txt"));
                RecommendActivity.getUiHandler(activity).sendEmptyMessage(4);
            } catch (Exception e) {
            }
        }
    }
}
