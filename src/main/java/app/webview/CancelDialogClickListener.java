package app.webview;

import android.content.DialogInterface;

import com.sylelor.nashos.MainActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int baseCode = MainActivity.BASE_CODE;
        dialog.cancel();
    }
}
