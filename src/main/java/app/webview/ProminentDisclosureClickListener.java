/*
 * Dialog button handler for a disclosure prompt: it saves acceptance in the app's private settings
 * file and restarts the activity with the given intent.
 */
package app.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sylelor.nashos.MainActivity;
import com.sylelor.nashos.R;

public final class ProminentDisclosureClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Intent restartIntent;

    public ProminentDisclosureClickListener(MainActivity activity, Intent restartIntent) {
        this.activity = activity;
        this.restartIntent = restartIntent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = activity;

        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(mainActivity.getString(R.string.settingsfile), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the stored flag is visible to the relaunched activity.
        editor.putString("prominentDisclosure1", "accepted");
        editor.apply();

        dialog.cancel();
        mainActivity.finish();
        // Zero transitions make the finish and relaunch swap without animation.
        mainActivity.overridePendingTransition(0, 0);
        mainActivity.startActivity(restartIntent);
        mainActivity.overridePendingTransition(0, 0);
    }
}
