// Stand-in for a bundled marker interface with no members of its own.
package hooks;

public interface StateHook {
}
