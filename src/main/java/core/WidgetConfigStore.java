/*
 * Stores the package under "pkg" in private widget_config preferences, which apply writes
 * asynchronously.
 */
package core;

import android.content.Context;

public class WidgetConfigStore {
    public static void save(Context context, String pkg) {
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("pkg", pkg).apply();
    }
}
