/*
 * Lays themes out in rows of a fixed column count, each row a horizontal LinearLayout of equally
 * wide text cells. Every cell carries its ThemeData as tag and shares one click listener.
 */
package core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import java.util.List;

public class ThemeListAdapter extends BaseAdapter {
    final Activity activity;
    final List<ThemeObj.ThemeData> themes;
    final int columns;
    final View.OnClickListener listener;

    public ThemeListAdapter(Activity activity, List<ThemeObj.ThemeData> themes, int columns,
                            View.OnClickListener listener) {
        this.activity = activity;
        this.themes = themes;
        this.columns = columns;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up: 7 themes in 3 columns give (7 + 2) / 3 = 3 rows, the last holding one theme;
        // an empty list gives 0.
        return (themes.size() + columns - 1) / columns;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the first theme of the row.
        return themes.get(position * columns);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(activity);
        // min caps the last row at the list end, e.g. row 2 of 7 themes in 3 columns covers index
        // 6 only.
        for (ThemeObj.ThemeData data : themes.subList(position * columns, Math.min(themes.size(), (position + 1) * columns))) {
            TextView cell = new TextView(activity);
            cell.setText(data.getNewFlag() == 1 ? activity.getString(R.string.theme_new, data.title) : data.title);
            cell.setTag(data);
            cell.setOnClickListener(listener);
            // Width 0 with weight 1 splits the row evenly among its cells.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
