// Stand-in for the runtime's class reference: a ClassType backed by a Java Class.
package jvminternal;

import reflect.ClassType;

public final class ClassReference implements ClassType {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public boolean isInstance(Object value) {
        return jClass.isInstance(value);
    }

    /** Qualified name; null for local and anonymous classes. */
    public String getName() {
        return jClass.getCanonicalName();
    }

    @Override
    public boolean equals(Object other) {
        // Unlike Kotlin's boxed-type comparison, int and Integer differ here.
        return other instanceof ClassReference && ((ClassReference) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString();
    }
}
