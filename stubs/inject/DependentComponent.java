// Stand-in for the object TaggedDelegate.get (type 5) makes from its injected ComponentDependency.
package inject;

public final class DependentComponent {
    public final ComponentDependency dependency;

    public DependentComponent(ComponentDependency dependency) {
        this.dependency = dependency;
    }
}
