// Stand-in for the crash reporter's breadcrumb source: where a breadcrumb handler registers.
package analytics;

import crashreports.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
