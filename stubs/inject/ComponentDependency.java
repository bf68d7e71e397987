// Stand-in for a bundled component that the injected factories pass on (TaggedDelegate.get type 5).
package inject;

public interface ComponentDependency {
}
