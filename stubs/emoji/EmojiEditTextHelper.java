// Stand-in for the emoji edit-text helper: no emoji processing here, it only keeps its field.
package emoji;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
