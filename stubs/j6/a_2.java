// Stand-in for the crash reporter's analytics event listener registration.
package j6;

public interface a_2 {
    void c(crashreports.BreadcrumbHandler receiver);
}
