/*
 * Base for fragments that list themes for one post id, which create stores in the arguments.
 * onCreateView builds the pull-to-refresh layout and a request queue, then calls load. load
 * fetches the list, parses it with Gson into themeList and posts LoadingThemeToastTask.
 * refreshList has the subclass build adapter and attaches it. Clicks reach onThemeClick with the
 * ThemeData stored as the clicked view's tag.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.List;

public abstract class BaseListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Activity activity;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    RequestQueue queue;
    protected List<ThemeObj.ThemeData> themeList;
    protected int offset;
    protected ThemeListAdapter adapter;
    /**
     * Relies on ThemeListAdapter tagging each cell with its ThemeData; a view without a tag passes
     * null.
     */
    protected final View.OnClickListener clickListener = view -> onThemeClick(view, (ThemeObj.ThemeData) view.getTag());

    public static BaseListFragment create(Class<? extends BaseListFragment> type, int postId) {
        try {
            // newInstance needs a public no-argument constructor; reflective failures are rethrown
            // as IllegalArgumentException.
            BaseListFragment fragment = type.newInstance();
            Bundle args = new Bundle();
            args.putInt("post_id", postId);
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getPostId() {
        return getArguments().getInt("post_id");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_theme_list, container, false);
        refreshLayout.setOnRefreshListener(this);
        listView = refreshLayout.findViewById(R.id.theme_list);
        // activity was set in onAttach, which the fragment lifecycle runs before onCreateView.
        queue = Volley.newRequestQueue(activity);
        load();
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        load();
    }

    void load() {
        // The URL is the theme_list_url string with the post id appended, e.g. id 101 adds "101".
        // Each successful load replaces themeList entirely.
        queue.add(new StringRequest(getStringRes(R.string.theme_list_url) + getPostId(), response -> {
            themeList = new Gson().fromJson(response, ThemeObj.class).list;
            refreshLayout.post(new LoadingThemeToastTask(this));
        }, null));
    }

    void refreshList() {
        // initAdapter must assign adapter before setAdapter reads it.
        initAdapter();
        listView.setAdapter(adapter);
    }

    String getStringRes(int resId) {
        return activity.getString(resId);
    }

    protected void launch(Intent intent) {
        startActivity(intent);
    }

    protected abstract void initAdapter();

    public abstract void onThemeClick(View view, ThemeObj.ThemeData themeData);
}
