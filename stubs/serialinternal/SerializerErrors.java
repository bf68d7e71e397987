// Stand-in for the serialization library's polymorphic lookup errors.
package serialinternal;

import jvminternal.ClassReference;

public final class SerializerErrors {
    /** Always throws: no serializer is registered for the subclass in the base class's scope. */
    public static void throwNotFound(ClassReference baseClass, String subClassName) {
        String scope = "scope of '" + baseClass.getName() + "'";
        // Plain IllegalArgumentException here, where kotlinx.serialization throws its
        // SerializationException subclass.
        throw new IllegalArgumentException(subClassName == null
                ? "Class discriminator was missing and no default serializers were registered in the polymorphic " + scope + "."
                : "Serializer for subclass '" + subClassName + "' is not found in the polymorphic " + scope + ".");
    }
}
