/*
 * Builds a market details intent for a package, with the app name URL-encoded as referrer, e.g.
 * spaces become %20.
 */
package core;

import android.content.Intent;
import android.net.Uri;

public class IntentFactory {
    public static Intent create(String pkg, String appName) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + pkg + "&referrer=" + Uri.encode(appName)));
    }
}
