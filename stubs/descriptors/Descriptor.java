// Stand-in for the serialization library's serial descriptor.
package descriptors;

public interface Descriptor {
}
