// Stand-in for the font loading callback (ActionRunnable kind 12 delivers the loaded font).
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
