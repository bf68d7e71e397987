// Stand-in for the bundled fragment-hosting activity and its fragment controller.
package fragments;

import android.app.Activity;

public class FragmentHostActivity extends Activity {
    public final FragmentController controller = new FragmentController();

    /** Tracks whether fragment state was saved, so that transactions know if they may run. */
    public static final class FragmentController {
        public boolean stateSaved;

        public void markStateNotSaved() {
            stateSaved = false;
        }
    }
}
