// Stand-in for the work manager's work id: the id of a work request.
package work;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public String toString() {
        return workSpecId;
    }
}
