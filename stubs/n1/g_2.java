// Stand-in for the emoji text view helper: remembers the TextView whose text it processes.
package n1;

import android.widget.TextView;

public final class g_2 {
    public final TextView textView;

    public g_2(TextView textView) {
        this.textView = textView;
    }
}
