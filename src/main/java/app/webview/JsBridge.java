/*
 * Exposes one JavaScript-callable method showing the page's message as a short toast; mainActivity
 * must be set first.
 */
package app.webview;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.sylelor.nashos.MainActivity;

public final class JsBridge {
    public MainActivity mainActivity;

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(this.mainActivity, message, Toast.LENGTH_SHORT).show();
    }
}
