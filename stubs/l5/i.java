// Stand-in for the source of applyBackoff's offset.
package l5;

public interface i {
    int i();
}
