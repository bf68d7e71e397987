// Stand-in for the list layout's orientation helper: edges and extents along one axis.
package c2;

import android.view.View;

public interface p1_2 {
    /** End of the usable area (size minus end padding). */
    int f();

    /** Start edge of a child, including decoration and margin. */
    int g(View view);

    /** Child at an index. */
    View n(int index);

    /** Start of the usable area (start padding). */
    int o();

    /** End edge of a child, including decoration and margin. */
    int p(View view);
}
