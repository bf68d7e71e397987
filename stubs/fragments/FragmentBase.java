// Stand-in for the bundled fragment base class: identity, root view and the result hook.
package fragments;

import android.content.Intent;
import android.view.View;

public class FragmentBase {
    /** Unique id the fragment manager uses to find this fragment again. */
    public final String who;
    public View view;

    public FragmentBase(String who) {
        this.who = who;
    }

    /** Result of an activity this fragment started; subclasses override, the base ignores it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
