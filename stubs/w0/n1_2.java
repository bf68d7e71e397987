// Stand-in for the window insets wrapper; equal when the wrapped platform insets are equal.
package w0;

import android.view.WindowInsets;

import java.util.Objects;

public final class n1_2 {
    public final j1_2 a;

    public n1_2(WindowInsets insets) {
        this.a = new j1_2(insets);
    }

    /** Top system bar inset in pixels, 0 without insets. */
    public int d() {
        return a.insets == null ? 0 : a.insets.getInsets(WindowInsets.Type.systemBars()).top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n1_2 && Objects.equals(a.insets, ((n1_2) other).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }
}
