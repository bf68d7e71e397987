// Stand-in for the bundled value that TaggedDelegate.applyBackoff shifts.
package l5;

public class d_2 {
}
