// Stand-in for the saved state registry a StateRegistryOwner exposes.
package savedstate;

public class StateRegistry {
}
