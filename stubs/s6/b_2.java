// Stand-in for the crash reporter's app settings data; callers only need it present or null.
package s6;

public class b_2 {
}
