// Stand-in for a bundled component that the injected factories pass on (ServiceAdapter.get).
package inject;

public interface SourceDependency {
}
