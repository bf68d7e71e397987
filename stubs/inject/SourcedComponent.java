// Stand-in for the object ServiceAdapter.get makes from its injected SourceDependency.
package inject;

public final class SourcedComponent {
    public final SourceDependency source;

    public SourcedComponent(SourceDependency source) {
        this.source = source;
    }
}
