package activityresult;

/**
 * Receives the result of an activity launched for a result (an ActivityResult, passed as Object).
 */
public interface ResultCallback {
    /**
     * The result arrives as a plain Object, so implementers cast it themselves.
     */
    void deliverActivityResult(Object result);
}
