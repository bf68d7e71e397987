/*
 * Starts a system download when the WebView asks for one: it guesses a file name, records it on
 * the MainActivity held by the wrapper, and hands DownloadManager a request that carries the
 * page's cookies and user agent. The file lands in the public Downloads folder, and on API 33 and
 * later a completion receiver is registered after the request is queued.
 */
package app.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.util.ObjectWrapper;

import com.sylelor.nashos.MainActivity;

import receivers.TaggedReceiver;

public final class DownloadStartListener implements DownloadListener {
    public final ObjectWrapper host;
    /**
     * Created once per listener from code 2 and this listener, then registered after each queued
     * download on newer releases.
     */
    public final TaggedReceiver downloadCompleteReceiver;

    public DownloadStartListener(ObjectWrapper host) {
        this.host = host;
        this.downloadCompleteReceiver = new TaggedReceiver(2, this);
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ObjectWrapper objectWrapper = this.host;
        ((MainActivity) objectWrapper.payload).downloadFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", cookie);
        // The request is labeled application/pdf whatever mimetype the page reported; that
        // mimetype only feeds the file name guess.
        request.setMimeType("application/pdf");
        request.addRequestHeader("User-Agent", userAgent);
        Environment.getExternalStorageDirectory();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String downloadFileName = ((MainActivity) objectWrapper.payload).downloadFileName;
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
        ((DownloadManager) ((MainActivity) objectWrapper.payload).getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only the system
        // and this app can deliver the broadcast to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((MainActivity) objectWrapper.payload).registerReceiver(this.downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_NOT_EXPORTED);
        }
    }
}
