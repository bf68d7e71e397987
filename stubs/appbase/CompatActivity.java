// Stand-in for the bundled compat activity base class: a plain platform Activity.
package appbase;

import android.app.Activity;

public class CompatActivity extends Activity {
}
