// Stand-in for the runtime's reflection factory: Java Class to ClassReference.
package jvminternal;

public final class ClassLookup {
    public static ClassReference classOf(Class<?> jClass) {
        return new ClassReference(jClass);
    }
}
