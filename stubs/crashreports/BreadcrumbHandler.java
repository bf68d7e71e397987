// Stand-in for the crash reporter's breadcrumb handler: the analytics breadcrumbs go to its core.
package crashreports;

public class BreadcrumbHandler {
    public final CrashCore core;

    public BreadcrumbHandler(CrashCore core) {
        this.core = core;
    }
}
