// Stand-in for the window insets wrapper; equal when the wrapped platform insets are equal.
package insets;

import android.view.WindowInsets;

import java.util.Objects;

public final class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /** Top system bar inset in pixels, 0 without insets. */
    public int getSystemWindowInsetTop() {
        return impl.insets == null ? 0 : impl.insets.getInsets(WindowInsets.Type.systemBars()).top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsCompat && Objects.equals(impl.insets, ((InsetsCompat) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl.insets);
    }
}
