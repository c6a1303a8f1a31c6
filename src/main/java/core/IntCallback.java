/*
 * Single static slot that forwards an integer interval to the listener set last; null clears it,
 * and unheard notifications are dropped.
 */
package core;

public class IntCallback {
    public interface IntCallbackListener {
        void onInterval(int interval);
    }

    private static IntCallbackListener listener;

    public static void setListener(IntCallbackListener l) {
        listener = l;
    }

    public static void notifyInterval(int interval) {
        if (listener != null) listener.onInterval(interval);
    }
}
