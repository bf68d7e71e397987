// Stand-in for the bundled scoped component base: the owner it works for.
package com.google.android.gms.internal.measurement;

public class ScopedComponent {
    public Object owner;

    public ScopedComponent() {
    }

    public ScopedComponent(Object owner) {
        this.owner = owner;
    }
}
