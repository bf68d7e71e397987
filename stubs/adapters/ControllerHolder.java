// Stand-in for the bundled holder of a work controller (ActionRunnable kind 17 stops work through it).
package adapters;

public class ControllerHolder {
    public Object controller;
}
