// Stand-in for the bundled content-info compat access: the parts of a platform ContentInfo.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
