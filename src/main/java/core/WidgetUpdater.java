/*
 * Fires the VoidCallback update signal; the context is not used.
 */
package core;

import android.content.Context;

public class WidgetUpdater {
    public static void update(Context context) {
        VoidCallback.notifyUpdate();
    }
}
