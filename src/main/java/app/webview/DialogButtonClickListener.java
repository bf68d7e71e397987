/*
 * Dialog button handler whose action code picks the effect: 0 lets an SSL error handler proceed, 1
 * cancels it, and any other code finishes the MainActivity given as target.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.sylelor.nashos.MainActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * target must be the type the action expects, or the cast in onClick throws.
     */
    public final int action;
    public final Object target;

    public DialogButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                ((SslErrorHandler) this.target).proceed();
                break;
            case 1:
                ((SslErrorHandler) this.target).cancel();
                break;
            default:
                ((MainActivity) this.target).finish();
                break;
        }
    }
}
