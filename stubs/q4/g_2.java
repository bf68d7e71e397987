// Stand-in for the Play services success continuation: the next task from a successful result.
package q4;

public interface g_2 {
    o_2 r(Object result);
}
