// Stand-in for the Play services task completion listener.
package q4;

public interface c_2 {
    void h(o_2 task);
}
