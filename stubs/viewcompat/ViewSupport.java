// Stand-in for the bundled view compat helpers: property animators kept per view.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap propertyAnimators = new WeakHashMap();

    private ViewSupport() {
    }
}
