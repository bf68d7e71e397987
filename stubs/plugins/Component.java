// Stand-in for the plugin component marker interface (androidx.lifecycle.l_2 implements it).
package plugins;

public interface Component {
}
