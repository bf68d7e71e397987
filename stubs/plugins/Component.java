// Stand-in for the plugin component marker interface (androidx.lifecycle.EmptyComponent implements it).
package plugins;

public interface Component {
}
