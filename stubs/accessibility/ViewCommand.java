// Stand-in for the bundled accessibility view command: an action performed on a view.
package accessibility;

import android.view.View;

public interface ViewCommand {
    /** Returns whether the command was performed. */
    boolean slideOutView(View view);
}
