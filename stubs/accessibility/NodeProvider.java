// Stand-in for the bundled accessibility node provider: the framework provider that forwards to
// its compat provider (an ObjectWrapper of kind 15).
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.util.ObjectWrapper;

/**
 * Only three callbacks are forwarded to the compat provider. findAccessibilityNodeInfosByText
 * keeps the platform default of null, whereas the androidx compat wrapper forwards that callback
 * as well.
 */
public class NodeProvider extends AccessibilityNodeProvider {
    public final ObjectWrapper compat;

    public NodeProvider(ObjectWrapper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.createAccessibilityNodeInfo(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
