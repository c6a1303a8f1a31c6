/*
 * Launches MainActivity under Robolectric with the ServerTest setup, waits until its window shows
 * at least two texts, and prints every text in the view tree.
 */
package core;

import android.view.*;
import android.widget.TextView;

import app.theme.green.world.happyvalentinesday.MainActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start, not a test: opens the launcher screen against the stand-in server and prints its texts. */
@RunWith(RobolectricTestRunner.class)
public class Start extends ServerTest {
    /**
     * Walks the view tree depth-first and appends each TextView's text before visiting that view's
     * children. It fills and returns the list it is given, so each caller passes a fresh one.
     */
    static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    @Test
    public void launch() throws Exception {
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // Each poll collects into a new list, so texts never pile up across retries; the final
        // print collects once more.
        waitFor(() -> texts(screen, new ArrayList<>()).size() > 1);
        System.out.println("Launcher screen: " + texts(screen, new ArrayList<>()));
    }
}
