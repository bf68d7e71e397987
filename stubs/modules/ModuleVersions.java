// Stand-in for the dynamite module loader's version lookups; 0 means the module is not there.
package modules;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ModuleVersions {
    private ModuleVersions() {
    }

    /** Version in the module descriptor class bundled with the app, or 0 without one. */
    public static int localVersion(Context context, String moduleId) {
        try {
            String descriptor = "com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor";
            return Class.forName(descriptor, false, context.getClassLoader()).getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /** Version Play services' module provider reports, or 0 when it does not answer. */
    public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        Uri uri = Uri.parse("content://com.google.android.gms.chimera/" + (forceStaging ? "api_force_staging" : "api") + "/" + moduleId);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
