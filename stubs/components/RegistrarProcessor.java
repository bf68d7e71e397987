// Stand-in for Firebase's registrar processor: turns a registrar's components into the ones
// registered. It has no members of its own; ConfigValueProvider.wrapComponents does the work.
package components;

public interface RegistrarProcessor {
}
