/*
 * Holds a result callback and a result contract together as one immutable pair.
 */
package activityresult;

import contract.ResultContract;

public final class ServiceBindings {

    public final ResultCallback callback;

    public final ResultContract contract;

    public ServiceBindings(ResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
