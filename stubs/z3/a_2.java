// Stand-in for the measurement clock; its callers only check it is present, then read the wall clock.
package z3;

public final class a_2 {
}
