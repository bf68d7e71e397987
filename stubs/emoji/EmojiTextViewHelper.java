// Stand-in for the emoji text view helper: remembers the TextView whose text it processes.
package emoji;

import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
