/*
 * Single static slot for an update signal; the listener set last receives it, and with none
 * notifyUpdate does nothing.
 */
package core;

public class VoidCallback {
    public interface VoidCallbackListener {
        void onUpdate();
    }

    private static VoidCallbackListener listener;

    public static void setListener(VoidCallbackListener l) {
        listener = l;
    }

    public static void notifyUpdate() {
        if (listener != null) listener.onUpdate();
    }
}
