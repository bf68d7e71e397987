// Stand-in for the coroutine context a dispatcher is asked to run a block in.
package contexts;

public class ExecutionContext {
}
