package app.webview;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.sylelor.nashos.MainActivity;

import app.util.ObjectWrapper;
import receivers.TaggedReceiver;

public final class DownloadStartListener implements DownloadListener {
    public final ObjectWrapper host;
    public final TaggedReceiver downloadCompleteReceiver;

    public DownloadStartListener(ObjectWrapper host) {
        this.host = host;
        this.downloadCompleteReceiver = new TaggedReceiver(2, this);
    }

    @Override
    public final void onDownloadStart(String str, String str2, String contentDisposition, String str4, long j) {
        ObjectWrapper objectWrapper = this.host;
        ((MainActivity) objectWrapper.payload).downloadFileName = URLUtil.guessFileName(str, contentDisposition, str4);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
        request.allowScanningByMediaScanner();
        String cookie = CookieManager.getInstance().getCookie(str);
        request.addRequestHeader("Cookie", cookie);
        request.setMimeType("application/pdf");
        request.addRequestHeader("User-Agent", str2);
        Environment.getExternalStorageDirectory();
        request.setNotificationVisibility(1);
        String downloadFileName = ((MainActivity) objectWrapper.payload).downloadFileName;
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
        ((DownloadManager) ((MainActivity) objectWrapper.payload).getSystemService("download")).enqueue(request);
        if (Build.VERSION.SDK_INT >= 33) {
            ((MainActivity) objectWrapper.payload).registerReceiver(this.downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 4);
        }
    }
}
