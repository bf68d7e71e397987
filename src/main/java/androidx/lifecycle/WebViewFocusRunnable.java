package androidx.lifecycle;

import app.webview.SslAwareWebViewClient;

import com.sylelor.nashos.MainActivity;

/**
 * Kind 24 runs 5 s after a page finished loading and gives the WebView focus, so that back goes
 * through the page history.
 */
public final class WebViewFocusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WebViewFocusRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind is never read; every instance focuses the WebView of the client's host, which must
        // be a MainActivity.
        MainActivity activity = (MainActivity) ((SslAwareWebViewClient) this.target).host.payload;
        activity.webView.requestFocus();
    }
}
