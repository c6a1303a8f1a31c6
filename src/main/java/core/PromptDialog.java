/*
 * Dialog whose confirm and close buttons are public fields, so callers attach their own click
 * listeners before showing it.
 */
package core;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import app.theme.R;

public class PromptDialog extends Dialog {
    public final Button confirmButton;
    public final Button closeButton;

    public PromptDialog(Context context) {
        super(context);
        // The content is set first so the button lookups below can find their views.
        setContentView(R.layout.dialog_prompt);
        confirmButton = findViewById(R.id.prompt_confirm);
        closeButton = findViewById(R.id.prompt_close);
    }
}
