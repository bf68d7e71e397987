// Stand-in for the frame metrics aggregator: tracked activities (c, weak references) and the
// frame listener added to their windows (d).
package r3;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class l_2 {
    public final ArrayList<WeakReference<Activity>> c = new ArrayList<>();
    public final l0.d_2 d = new l0.d_2();
}
