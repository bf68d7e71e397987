// Stand-in for the runtime's class-reference helper (the same lookup as jvminternal.ClassLookup).
package jvm;

import jvminternal.ClassLookup;
import reflect.ClassType;

public final class ClassRefs {
    public static ClassType classOf(Class<?> jClass) {
        return ClassLookup.classOf(jClass);
    }
}
