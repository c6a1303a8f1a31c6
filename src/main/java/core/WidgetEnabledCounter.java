package core;

import android.content.Context;
import android.util.Log;

import app.theme.green.world.happyvalentinesday.WeatherService;

/**
 * Counts the enabled widgets and stops the weather service when none is left.
 */
public class WidgetEnabledCounter {
    /**
     * The count is static, so it lasts only as long as the process.
     */
    private static int count = 0;
    public static void onWidgetEnabled(Context context) {
        count++;
        Log.i("UNISjPAKService", "onWidgetEnabled count: " + count);
    }

    public static void onWidgetDisabled(Context context) {
        count--;
        Log.i("UNISjPAKService", "onWidgetDisabled count: " + count);
        // Extra disable calls clamp the count back to zero, and the service is stopped whenever
        // the count reaches zero.
        if (count <= 0) {
            count = 0;
            WeatherService.stop(context);
        }
    }
}
