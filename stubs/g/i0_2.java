// Stand-in for the toolbar action bar: the window callback it reports menu events to (e) and
// the decor toolbar wrapping its Toolbar (d).
package g;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class i0_2 {
    public final Window.Callback e;
    public final DecorToolbar d;

    /** Wraps the toolbar and routes its item clicks to the window callback. */
    public i0_2(Toolbar toolbar, Window.Callback callback) {
        this.e = callback;
        this.d = new DecorToolbar(toolbar);
        toolbar.a0 = new h0_2(this);
    }

    /** Decor toolbar wrapper; a is the toolbar, asked whether its overflow is showing. */
    public static final class DecorToolbar {
        public final Toolbar a;

        public DecorToolbar(Toolbar a) {
            this.a = a;
        }
    }
}
