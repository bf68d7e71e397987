// Stand-in for Kotlin's listOf(element): one work request as a one-element list.
package collection;

import java.util.Collections;
import java.util.List;

import work.WorkTask;

public final class Lists {
    public static List listOf(WorkTask request) {
        return Collections.singletonList(request);
    }
}
