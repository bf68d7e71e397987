// Stand-in for the coroutines library's flow scope (only passed, never used).
package flow;

public interface FlowScope {
}
