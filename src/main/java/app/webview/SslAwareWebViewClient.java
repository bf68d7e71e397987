/*
 * Web view client for the main screen. It reveals the WebView once a page finishes, meets every
 * SSL error with a dialog whose only button cancels the handler, and chooses where links open.
 * Links whose host ends with one of a fixed list of suffixes load in the WebView; every other
 * link, hostless ones included, is passed to another app.
 */
package app.webview;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.WebViewFocusRunnable;

import app.util.ObjectWrapper;

import com.sylelor.nashos.MainActivity;
import com.sylelor.nashos.R;

public final class SslAwareWebViewClient extends WebViewClient {
    public final ObjectWrapper host;

    public SslAwareWebViewClient(ObjectWrapper objectWrapper) {
        this.host = objectWrapper;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ((MainActivity) host.payload).findViewById(R.id.activity_main_webview).setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, and onPageFinished runs on the UI
        // thread, so the WebViewFocusRunnable built from 24 and this client runs there five
        // seconds later.
        new Handler().postDelayed(new WebViewFocusRunnable(24, this), 5000L);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        String message = "";
        // Six primary error codes get a message; any other code keeps the initial value.
        if (sslError.getPrimaryError() == SslError.SSL_DATE_INVALID || sslError.getPrimaryError() == SslError.SSL_EXPIRED || sslError.getPrimaryError() == SslError.SSL_IDMISMATCH || sslError.getPrimaryError() == SslError.SSL_INVALID || sslError.getPrimaryError() == SslError.SSL_NOTYETVALID || sslError.getPrimaryError() == SslError.SSL_UNTRUSTED) {
            if (sslError.getPrimaryError() == SslError.SSL_DATE_INVALID) {
                message = "The date of the certificate is invalid";
            } else if (sslError.getPrimaryError() == SslError.SSL_INVALID) {
                message = "A generic error occurred";
            } else if (sslError.getPrimaryError() == SslError.SSL_EXPIRED) {
                message = "The certificate has expired";
            } else if (sslError.getPrimaryError() == SslError.SSL_IDMISMATCH) {
                message = "Hostname mismatch";
            } else if (sslError.getPrimaryError() == SslError.SSL_NOTYETVALID) {
                message = "The certificate is not yet valid";
            } else if (sslError.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                message = "The certificate authority is not trusted";
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        // With setCancelable(false) and Cancel as the only button, the dialog closes only by
        // cancelling the handler, which stops the load.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_launcher);

        builder.setNegativeButton(R.string.cancel, new DialogButtonClickListener(1, sslErrorHandler));

        builder.create().show();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        // Hosts are matched by suffix with endsWith, so subdomains of a listed name pass too.
        String urlHost = Uri.parse(url).getHost();

        // Links without a host (such as tel: or mailto:) are handed to an external app as well
        if (urlHost == null || (!urlHost.endsWith("client-site.example") &&
                !urlHost.endsWith("vendor-site.example") &&
                !urlHost.endsWith("squareup.com") &&
                !urlHost.endsWith("paypal.com") &&
                !urlHost.endsWith("facebook.com") &&
                !urlHost.endsWith("google.com") &&
                !urlHost.endsWith("waze.com") &&
                !urlHost.endsWith("reddit.com") &&
                !urlHost.endsWith("twitter.com") &&
                !urlHost.endsWith("pinterest.com") &&
                !urlHost.endsWith("wordpress.com"))) {
            // ACTION_VIEW lets the system pick an app for the URL.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app takes the link: the page stays and the user is told.
                Toast.makeText(webView.getContext(), "No app can open this link.", Toast.LENGTH_SHORT).show();
            }

            // true tells the WebView the link was handled here, so it does not load it; returning
            // false below lets the WebView load allowed hosts itself.
            return true;
        }

        return false;
    }
}
