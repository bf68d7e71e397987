// Stand-in for Firebase's component factory as wrapped by the component monitor: it stands for
// the original component's factory, traced under the component's name.
package factories;

import model.ComponentInfo;

public class ComponentFactory {
    public final int kind;
    public final String name;
    public final ComponentInfo original;

    public ComponentFactory(int kind, String name, ComponentInfo original) {
        this.kind = kind;
        this.name = name;
        this.original = original;
    }
}
