// Stand-in for the crash reporter's app settings data; callers only need it present or null.
package crashreports;

public class AppSettings {
}
