/*
 * One-shot pre-draw listener: on the target view's next pre-draw pass it removes itself, then
 * hands the stored holder, position and payload to ThemeDialog.onTargetPreDraw.
 */
package core;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    final ThemeDialog owner;
    final View targetView;
    final ThemeDialog.ThemeDialogItem holder;
    final int position;
    final Object payload;

    PreDrawCallback(ThemeDialog owner, View targetView,
                    ThemeDialog.ThemeDialogItem holder, int position, Object payload) {
        this.owner = owner;
        this.targetView = targetView;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    public boolean onPreDraw() {
        // Removing itself first keeps the callback from firing again on later frames.
        targetView.getViewTreeObserver().removeOnPreDrawListener(this);
        owner.onTargetPreDraw(holder, position, payload);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
