// Stand-in for the bundled input connection: edits between begin and end are reported as one.
package input;

public interface BatchEditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
