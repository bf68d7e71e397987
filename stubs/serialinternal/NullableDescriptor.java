// Stand-in for the serialization library's nullable wrapper around another descriptor.
package serialinternal;

import descriptors.Descriptor;

public final class NullableDescriptor implements Descriptor {
    public final Descriptor original;

    public NullableDescriptor(Descriptor original) {
        this.original = original;
    }
}
