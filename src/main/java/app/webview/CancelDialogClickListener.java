/*
 * Cancels the dialog whose button was pressed, whichever button it was.
 */
package app.webview;

import android.content.DialogInterface;


public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
