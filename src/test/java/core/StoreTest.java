/*
 * Robolectric tests of the theme store screens, run against the data that ServerTest serves.
 * page() builds MainActivity and finds a pager fragment by the tag FragmentPagerAdapter gives it
 * ("android:switcher:<pager id>:<position>"). It waits until the fragment's list has an adapter,
 * and only then does cell() build row views and read their TextViews. Other tests cover the
 * post-id factory, the recommend screen that reads the server config, and the uninstall screen's
 * prompt and alert.
 */
package core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.*;

import app.theme.green.world.happyvalentinesday.*;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends ServerTest {
    /**
     * Set by each page() call so a test can read the intents that activity started; it stays null
     * in tests that never call page().
     */
    MainActivity main;

    /**
     * The adapter is set only once the list data has loaded, so callers may read rows only after
     * this returns.
     */
    BaseListFragment page(int position) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseListFragment page = (BaseListFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        waitFor(() -> page.listView.getAdapter() != null);
        return page;
    }

    /**
     * Builds the row view anew from the adapter with no view to reuse and returns its column-th
     * child. Rows are LinearLayouts whose children are TextViews, so column 2 is the third theme
     * in a row.
     */
    static TextView cell(BaseListFragment page, int row, int column) {
        return (TextView) ((LinearLayout) page.listView.getAdapter().getView(row, null, page.listView)).getChildAt(column);
    }

    @Test
    public void firstPostListsThemesInThreesAndClickOpensAndCountsIt() throws Exception {
        BaseListFragment page = page(0);
        // Two rows because the first post lists themes three to a row; row 0, column 2 is the
        // third theme, labelled "Candy (new)".
        assertEquals(2, page.listView.getCount());
        assertEquals("Candy (new)", cell(page, 0, 2).getText().toString());
        // The click starts a market intent for the theme's package, with the referrer "Theme
        // Store" URL-encoded as Theme%20Store. It also logs the post's click count, so one click
        // gives "post 101 clicks: 1" as the latest ThemeAnalytics entry.
        cell(page, 0, 0).performClick();
        assertEquals("Rose", cell(page, 0, 0).getText().toString());
        assertEquals("market://details?id=app.theme.rose&referrer=Theme%20Store",
                shadowOf(main).getNextStartedActivity().getDataString());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ThemeAnalytics");
        assertEquals("post 101 clicks: 1", logs.get(logs.size() - 1).msg);

        // Refreshing is set by hand first so the wait can see it cleared once onRefresh's reload
        // finishes and shows its toast.
        page.refreshLayout.setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !page.refreshLayout.isRefreshing());
        assertEquals("Theme list updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondPostListsOneARowAndClickOpensFilledDialog() throws Exception {
        // The second post shows one theme per row, so row 1, column 0 is the second theme, Ocean.
        BaseListFragment page = page(1);
        assertEquals(2, page.listView.getCount());
        cell(page, 1, 0).performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ocean", text(dialog.getWindow().getDecorView(), R.id.theme_title));
        assertEquals("app.theme.ocean", text(dialog.getWindow().getDecorView(), R.id.theme_package));
    }

    @Test
    public void factoryMapsPostIds() {
        // 101 maps to ThemeListFragment and 102 to DetailFragment; any other id throws
        // IllegalArgumentException.
        assertTrue(PostFragmentFactory.createForPostId(101) instanceof ThemeListFragment);
        assertTrue(PostFragmentFactory.createForPostId(102) instanceof DetailFragment);
        assertThrows(IllegalArgumentException.class, () -> PostFragmentFactory.createForPostId(103));
    }

    @Test
    public void recommendShowsServerConfigOnceAndOpensItsTarget() throws Exception {
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        TextView button = screen.findViewById(R.id.recommend_button);
        // The button text arrives with the config response, so it is polled for instead of being
        // read right after setup.
        waitFor(() -> button.getText().length() > 0);
        assertEquals("Get it", button.getText().toString());
        assertEquals("Try the weather theme", text(screen.getWindow().getDecorView(), R.id.recommend_message));
        assertEquals("app.theme.weather.pro", screen.getSharedPreferences("widget_config", 0).getString("pkg", null));
        // Applying a second config through a new listener does not replace the stored target, so
        // the click still opens app.theme.weather.pro, the "once" in the test's name.
        new ConfigResponseListener(screen).applyConfig(new JSONObject("{\"pkg\":\"other\",\"btn\":\"b\",\"txt\":\"t\"}"));
        button.performClick();
        assertEquals("market://details?id=app.theme.weather.pro&referrer=Theme%20Store",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // The offline case follows: the new screen's failure is awaited through its xlb log entry,
        // and it then has no target package.
        unreachable();
        RecommendActivity offline = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag("xlb").isEmpty());
        assertNull(RecommendActivity.getTargetPackage(offline));
    }

    @Test
    public void uninstallPromptButtonsAndNotInstalledAlert() {
        // Each case uses a fresh activity. Confirming the prompt opens this app's package URI and
        // finishes, closing it finishes without starting anything, and uninstall_button starts
        // ACTION_DELETE. Uninstalling a package that is not installed shows an alert whose OK
        // button finishes the screen.
        UninstallActivity confirmed = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        confirmed.findViewById(R.id.action_button).performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertEquals("package:" + app.getPackageName(), shadowOf(confirmed).getNextStartedActivity().getDataString());
        assertTrue(confirmed.isFinishing());

        UninstallActivity closed = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        closed.findViewById(R.id.action_button).performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).closeButton.performClick();
        assertNull(shadowOf(closed).getNextStartedActivity());
        assertTrue(closed.isFinishing());

        UninstallActivity screen = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        screen.findViewById(R.id.uninstall_button).performClick();
        assertEquals(Intent.ACTION_DELETE, shadowOf(screen).getNextStartedActivity().getAction());
        screen.uninstallPackage("no.such.app");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
