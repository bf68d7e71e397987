// Stand-in for the bundled permission check: whether this process holds the permission.
package contentcompat;

import android.content.Context;
import android.os.Process;

public final class PermissionStatus {
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
