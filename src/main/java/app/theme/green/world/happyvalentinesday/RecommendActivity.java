/*
 * Shows a recommendation screen whose button text, message and target package come from a remote
 * JSON config fetched with Volley. ConfigResponseListener and ConfigErrorListener receive the
 * reply. They use the static setters and getUiHandler to store values and refresh the views. The
 * button opens the store page for whatever package is stored.
 */
package app.theme.green.world.happyvalentinesday;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import core.*;

public class RecommendActivity extends Activity {
    private String targetPackage;
    private String buttonText;
    private String messageText;
    /**
     * The Handler is created while the activity is constructed on the main thread, so its messages
     * run there. Only what == 4 copies the stored texts into the views, and every message is
     * reported as handled.
     */
    private final Handler uiHandler = new Handler(msg -> {
        if (msg.what == 4) {
            ((Button) findViewById(R.id.recommend_button)).setText(buttonText);
            ((TextView) findViewById(R.id.recommend_message)).setText(messageText);
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        findViewById(R.id.recommend_button).setOnClickListener(
                v -> startActivity(IntentFactory.create(targetPackage, getString(R.string.app_name))));
        Volley.newRequestQueue(this).add(new JsonObjectRequest(getString(R.string.config_url), null,
                new ConfigResponseListener(this), new ConfigErrorListener(this)));
    }

    public static String getTargetPackage(RecommendActivity activity) {
        return activity.targetPackage;
    }

    public static void setTargetPackage(RecommendActivity activity, String pkg) {
        activity.targetPackage = pkg;
    }

    public static void setButtonText(RecommendActivity activity, String text) {
        activity.buttonText = text;
    }

    public static void setMessageText(RecommendActivity activity, String text) {
        activity.messageText = text;
    }

    public static Handler getUiHandler(RecommendActivity activity) {
        return activity.uiHandler;
    }
}
