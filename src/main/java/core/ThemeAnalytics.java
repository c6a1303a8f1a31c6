/*
 * Counts theme clicks per post id, keeping one instance per id for the life of the process and
 * logging the running total on each click.
 */
package core;

import java.util.HashMap;
import java.util.Map;

public class ThemeAnalytics {
    private static final Map<Integer, ThemeAnalytics> instances = new HashMap<>();
    private final int postId;
    private int clicks;

    private ThemeAnalytics(int postId) {
        this.postId = postId;
    }

    /**
     * Synchronized so that two concurrent callers never create two instances for the same id.
     */
    public static synchronized ThemeAnalytics getInstance(int postId) {
        ThemeAnalytics analytics = instances.get(postId);
        if (analytics == null) {
            analytics = new ThemeAnalytics(postId);
            instances.put(postId, analytics);
        }
        return analytics;
    }

    public void trackClick() {
        clicks++;
        Logger.log("ThemeAnalytics", "post " + postId + " clicks: " + clicks);
    }
}
