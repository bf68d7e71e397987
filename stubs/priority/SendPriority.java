// Stand-in for the data transport priority.
package priority;

public enum SendPriority {
    DEFAULT,
    HIGHEST
}
