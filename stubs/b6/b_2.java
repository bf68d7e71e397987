// Stand-in for the analytics connector interface; c_2 implements it.
package b6;

public interface b_2 {
}
