// The back-invoked callback that MainActivity registers; kind 3 routes back to MainActivity.handleBackPress.
package backnav;

import android.window.OnBackInvokedCallback;
import com.sylelor.nashos.MainActivity;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target to MainActivity whatever kind holds; any other target throws
     * ClassCastException.
     */
    @Override
    public void onBackInvoked() {
        ((MainActivity) target).handleBackPress();
    }
}
