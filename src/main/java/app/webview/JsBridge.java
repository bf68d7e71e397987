package app.webview;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.sylelor.nashos.MainActivity;

public final class JsBridge {
    public MainActivity mainActivity;

    @JavascriptInterface
    public void showToast(String str) {
        Toast.makeText(this.mainActivity, str, Toast.LENGTH_SHORT).show();
    }
}
