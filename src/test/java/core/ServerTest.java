/*
 * Base for Robolectric tests that use an HTTP server started once per test class. unreachable()
 * sets http.proxyPort to 1, and the after-test hook sets it back to the server's port. Helpers
 * read TextView text and drive the main looper.
 */
package core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

public abstract class ServerTest {
    static HttpServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void reachable() {
        // Runs after every test, so a test that called unreachable() does not affect the next one.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static void unreachable() {
        System.setProperty("http.proxyPort", "1");
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // runs the main looper until done, for a few seconds at most
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s; each round first runs main-looper tasks that are
        // due now.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(0);
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
