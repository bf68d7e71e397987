// Stand-in for the bundled config option key: identified (and ordered) by its id.
package options;

public class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
