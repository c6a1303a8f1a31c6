/*
 * Dialog that shows a theme's title and its n value. The constructor inflates the layout and
 * registers a PreDrawCallback on the view tree, passing a view holder, the position and the theme.
 * onTargetPreDraw fills the two text views from a holder and a payload.
 */
package core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeDialog extends Dialog {
    static class ThemeDialogItem {
        final TextView title;
        final TextView pkg;

        ThemeDialogItem(View view) {
            title = view.findViewById(R.id.theme_title);
            pkg = view.findViewById(R.id.theme_package);
        }
    }

    public ThemeDialog(Context context, ThemeObj.ThemeData data, int position) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_theme, null);
        setContentView(view);
        view.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawCallback(this, view, new ThemeDialogItem(view), position, data));
    }

    void onTargetPreDraw(ThemeDialogItem holder, int position, Object payload) {
        // The payload must be a ThemeData, or this cast throws ClassCastException.
        ThemeObj.ThemeData data = (ThemeObj.ThemeData) payload;
        holder.title.setText(data.title);
        holder.pkg.setText(data.n);
    }
}
