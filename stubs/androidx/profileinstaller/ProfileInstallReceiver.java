// Stand-in for the profile installer receiver. The app ships no baseline profile, so an install
// request is answered with RESULT_BASELINE_PROFILE_NOT_FOUND (6) through the result callback.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.versioning.TaggedDelegate;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other profile installer actions are ignored here, unlike the real receiver.
        if (intent != null && "androidx.profileinstaller.action.INSTALL_PROFILE".equals(intent.getAction())) {
            new TaggedDelegate(0, this).onResultReceived(6, null);
        }
    }
}
