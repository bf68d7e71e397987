/*
 * Declares a single-method contract that derives a string from an Android Context.
 */
package app.versioning;

import android.content.Context;

public interface ContextStringProvider {
    String provide(Context context);
}
