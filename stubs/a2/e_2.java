// Stand-in for the profile installer's result callback: a result code with an optional error.
package a2;

public interface e_2 {
    void m(int code, Object error);
}
