// Stand-in for the activity result contract paired with a callback in ServiceBindings.
package contract;

public interface ResultContract {
}
