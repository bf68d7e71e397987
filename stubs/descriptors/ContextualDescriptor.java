// Stand-in for the serialization library's contextual descriptor: remembers the class it was made for.
package descriptors;

import reflect.ClassType;

public final class ContextualDescriptor implements Descriptor {
    public final ClassType capturedClass;

    public ContextualDescriptor(ClassType capturedClass) {
        this.capturedClass = capturedClass;
    }
}
