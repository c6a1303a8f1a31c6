/*
 * Single static slot for an on/off listener; setting it replaces any earlier listener, null clears
 * it, and notifications with no listener are dropped.
 */
package core;

public class BooleanCallback {
    public interface BooleanCallbackListener {
        void onStateChanged(boolean isEnabled);
    }

    private static BooleanCallbackListener listener;

    public static void setListener(BooleanCallbackListener l) {
        listener = l;
    }

    public static void notifyState(boolean isEnabled) {
        if (listener != null) listener.onStateChanged(isEnabled);
    }
}
