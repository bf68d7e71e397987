// Stand-in for the Kotlin result failure: a resumed value that carries an exception.
package w8;

public final class a_2 {
    public final Throwable exception;

    private a_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object b(Throwable exception) {
        return new a_2(exception);
    }
}
