// Stand-in for the list layout's orientation helper: edges and extents along one axis.
package layouts;

import android.view.View;

public interface OrientationHelper {
    /** End of the usable area (size minus end padding). */
    int getEndAfterPadding();

    /** Start edge of a child, including decoration and margin. */
    int getDecoratedStart(View view);

    /** Child at an index. */
    View getChildAt(int index);

    /** Start of the usable area (start padding). */
    int getStartAfterPadding();

    /** End edge of a child, including decoration and margin. */
    int getDecoratedEnd(View view);
}
