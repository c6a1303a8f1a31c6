/*
 * Background service that keeps the weather widget current by rescheduling itself with one-shot
 * alarms. Each start sets the next alarm and then searches the saved city. The alarm's
 * PendingIntent starts this same service again, so onStartCommand repeats and the chain continues.
 * While alive, the service registers listeners in the static IntCallback, VoidCallback and
 * BooleanCallback slots so that other code can reach it. It clears those slots on destroy.
 */
package app.theme.green.world.happyvalentinesday;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.survivingwithandroid.weather.lib.StandardHttpClient;
import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.WeatherConfig;
import com.survivingwithandroid.weather.lib.exception.WeatherProviderInstantiationException;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;

import core.*;

public class WeatherService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        IntCallback.setListener(new ServiceIntervalListener(this));
        VoidCallback.setListener(new ServiceUpdateListener(this));
        BooleanCallback.setListener(new WidgetServiceCallback(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The next alarm is set first, so the chain continues even if the weather lookup that
        // follows throws.
        startUpdates(this);
        updateWeather(this);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopUpdates(this);
        IntCallback.setListener(null);
        VoidCallback.setListener(null);
        BooleanCallback.setListener(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static WeatherClient createClient(Context context) {
        WeatherConfig config = new WeatherConfig();
        config.unitSystem = WeatherConfig.UNIT_SYSTEM.M;
        try {
            return new WeatherClient.ClientBuilder().attach(context).httpClient(StandardHttpClient.class)
                    .provider(new OpenweathermapProviderType()).config(config).build();
        } catch (WeatherProviderInstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void updateWeather(Context context) {
        String location = PreferenceStore.getLocation(context.getContentResolver());
        if (location != null) {
            // The stored value has the form "name,id" and only the name is searched, e.g.
            // "Rome,42" becomes "Rome".
            createClient(context).searchCity(location.split(",")[0], new WidgetCityListener(context));
        }
    }

    public static void startUpdates(WeatherService service) {
        // Minutes are multiplied by 60000 as a long, so there is no int overflow. The default "60"
        // gives 3,600,000 ms, one hour. A non-numeric value throws NumberFormatException.
        long interval = Integer.parseInt(PreferenceStore.getListValue(service.getContentResolver())) * 60000L;
        // RTC does not wake a sleeping device, so a due update waits until the device is awake.
        alarmManager(service).set(AlarmManager.RTC, System.currentTimeMillis() + interval, updateIntent(service));
    }

    public static void stopUpdates(WeatherService service) {
        alarmManager(service).cancel(updateIntent(service));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, WeatherService.class));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(ALARM_SERVICE);
    }

    private static PendingIntent updateIntent(Context context) {
        // The request code and Intent are always the same, so the PendingIntent built in
        // stopUpdates matches the one set in startUpdates and cancel removes it.
        return PendingIntent.getService(context, 0, new Intent(context, WeatherService.class), 0);
    }
}
