// Stand-in for the crash reporter's settings controller: a is completed with the app settings
// (s6.b_2) once they are known.
package e3;

public class s_2 {
    public final playtasks.PendingTask a = new playtasks.PendingTask();
}
