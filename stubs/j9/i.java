// Stand-in for the Kotlin intrinsics: the same null checks as checks.NullChecks, plus equality.
package j9;

import java.util.Objects;

public class i extends checks.NullChecks {
    public static void e(String name, Object value) {
        checkParameter(name, value);
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
