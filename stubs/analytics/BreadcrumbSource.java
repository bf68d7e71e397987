// Stand-in for the crash reporter's breadcrumb source: where a breadcrumb handler registers.
package analytics;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(crashreports.BreadcrumbHandler receiver);
}
