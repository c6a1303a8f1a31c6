/*
 * Sends the saved sync frequency, parsed as an integer, to the IntCallback listener.
 */
package core;

import android.content.Context;

public class WidgetRefresher {
    public static void refresh(Context context) {
        IntCallback.notifyInterval(Integer.parseInt(PreferenceStore.getListValue(context.getContentResolver())));
    }
}
