// Stand-in for the object ServiceAdapter.get makes from its injected SourceDependency.
package inject;

public final class SourcedComponent {
    public final inject.SourceDependency source;

    public SourcedComponent(inject.SourceDependency source) {
        this.source = source;
    }
}
