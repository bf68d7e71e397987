// Stand-in for the action menu view's item click listener (implemented by z7.c_2).
package l;

public interface o_2 {
}
