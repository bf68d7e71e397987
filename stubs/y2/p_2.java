// Stand-in for the emoji edit-text helper: no emoji processing here, it only keeps its field.
package y2;

import android.widget.EditText;

public final class p_2 {
    public final EditText editText;

    public p_2(EditText editText) {
        this.editText = editText;
    }
}
