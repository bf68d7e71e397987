// Stand-in for the crash reporter's analytics event receiver: takes an app-exception bundle.
package i6;

import android.os.Bundle;

public interface a_2 {
    void q(Bundle params);
}
