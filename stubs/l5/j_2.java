// Stand-in for a d_2 that is never shifted.
package l5;

public final class j_2 extends d_2 {
}
