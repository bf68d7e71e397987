// Stand-in for the runtime's class type (a reflected class), implemented by jvminternal.ClassReference.
package reflect;

public interface ClassType {
}
