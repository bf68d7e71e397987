// Stand-in for the bundled listener registry: something that accepts a completion listener.
package a0;

public interface b_2 {
    void h(c6.b_2 listener);
}
