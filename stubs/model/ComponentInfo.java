// Stand-in for Firebase's component description: name, provided types, dependencies, scope,
// kind, the factory that makes the instance, and published events.
package model;

import java.util.Set;

import factories.ComponentFactory;

public class ComponentInfo {
    public final String name;
    public final Set types;
    public final Set dependencies;
    public final int scope;
    public final int kind;
    public final ComponentFactory factory;
    public final Set events;

    public ComponentInfo(String name, Set types, Set dependencies, int scope, int kind, ComponentFactory factory, Set events) {
        this.name = name;
        this.types = types;
        this.dependencies = dependencies;
        this.scope = scope;
        this.kind = kind;
        this.factory = factory;
        this.events = events;
    }
}
