// Stand-in for the analytics breadcrumb receiver: takes an event's params and name.
package i6;

import android.os.Bundle;

public interface b_2 {
    void b(Bundle params, String name);
}
