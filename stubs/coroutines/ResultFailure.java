// Stand-in for the Kotlin result failure: a resumed value that carries an exception.
package coroutines;

public final class ResultFailure {
    public final Throwable exception;

    private ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
