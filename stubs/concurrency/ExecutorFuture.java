// Stand-in for the Firebase delegating executor's future: the ResultFuture of a submitted task.
package concurrency;

import futures.ResultFuture;

public class ExecutorFuture extends ResultFuture {
}
