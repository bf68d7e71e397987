// Stand-in for Kotlin's listOf(element): one work request as a one-element list.
package collection;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List listOf(work.WorkTask request) {
        return Collections.singletonList(request);
    }
}
