// Stand-in for the bundled emoji span: marks replaced text that is deleted as one unit.
package spans;

public class CompositionSpan {
}
