/*
 * Offers two buttons, one that opens a prompt dialog and one that leads to the system uninstall
 * screen for a package. uninstallPackage first checks that the package is installed; if it is not,
 * it shows a dialog saying so. Separate listener classes call back into onActionClick and
 * confirmAction.
 */
package app.theme.green.world.happyvalentinesday;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import core.*;

public class UninstallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall);
        findViewById(R.id.action_button).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.uninstall_button).setOnClickListener(new UninstallClickListener(this));
    }

    public void onActionClick() {
        PromptDialog dialog = new PromptDialog(this);
        // Confirm and close handlers are attached before show(), so the dialog never appears
        // without them.
        dialog.confirmButton.setOnClickListener(new ActivityDismissClickListener(this, dialog));
        dialog.closeButton.setOnClickListener(new DismissFinishClickListener(this, dialog));
        dialog.show();
    }

    public void confirmAction() {
        uninstallPackage(getString(R.string.intrnal_uninstall_QQ_q_key));
    }

    public void uninstallPackage(String pkg) {
        try {
            // Used only as an existence check: a package that is not installed throws
            // NameNotFoundException, which skips the delete intent.
            getPackageManager().getPackageInfo(pkg, 0);
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
        } catch (PackageManager.NameNotFoundException e) {
            View view = getLayoutInflater().inflate(R.layout.dialog_not_installed, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
            view.findViewById(R.id.ok_button).setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.show();
        }
    }
}
