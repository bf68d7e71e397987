// Stand-in for the serialization library's polymorphic serializer base: the base class of its scope.
package polymorphism;

import jvminternal.ClassReference;

public class PolymorphicBase {
    public final ClassReference baseClass;

    public PolymorphicBase(ClassReference baseClass) {
        this.baseClass = baseClass;
    }
}
