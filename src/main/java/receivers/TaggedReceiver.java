// The tagged broadcast receiver; kind 2 tells the user that the download
// of MainActivity.downloadFileName completed, then unregisters itself.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import app.webview.DownloadStartListener;
import com.sylelor.nashos.MainActivity;

public final class TaggedReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TaggedReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Target must be a DownloadStartListener whose host payload is the MainActivity, or the
        // cast throws.
        MainActivity activity = (MainActivity) ((DownloadStartListener) target).host.payload;
        Toast.makeText(activity, "Downloaded " + activity.downloadFileName, Toast.LENGTH_SHORT).show();
        // Unregistering here means the toast shows only once per registration.
        activity.unregisterReceiver(this);
    }
}
