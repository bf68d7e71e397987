// Stand-in for the crash reporter's app-exception logger: takes an app-exception bundle.
package analytics;

import android.os.Bundle;

public interface AppExceptionLogger {
    void logAppException(Bundle params);
}
