// Stand-in for the toolbar action bar: the window callback it reports menu events to and the
// decor toolbar wrapping its Toolbar.
package menus;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar {
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;

    /** Wraps the toolbar and routes its item clicks to the window callback. */
    public ToolbarActionBar(Toolbar toolbar, Window.Callback callback) {
        this.windowCallback = callback;
        this.decorToolbar = new DecorToolbar(toolbar);
        toolbar.menuItemClickListener = new ActionBarMenuClickListener(this);
    }

    /** Decor toolbar wrapper around the toolbar, asked whether its overflow is showing. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
