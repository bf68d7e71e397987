// Stand-in for the saved state registry a k_2 owner exposes.
package savedstate;

public class StateRegistry {
}
