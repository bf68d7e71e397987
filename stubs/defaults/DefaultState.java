// Stand-in for the bundled library's default (empty) state object.
package defaults;

public final class DefaultState {
}
