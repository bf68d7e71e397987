// Stand-in for the dynamite module version lookups: the module version bundled in the app and
// the one the installed Play services offers.
package modules;

import android.content.Context;

public interface VersionSource {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
