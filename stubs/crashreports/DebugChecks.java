// Stand-in for the library's debug-build thread check before crash handling; a no-op in release
// builds, as here.
package crashreports;

public final class DebugChecks {
    public static void checkNotMainThread() {
    }
}
