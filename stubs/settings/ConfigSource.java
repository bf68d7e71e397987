// Stand-in for a bundled configuration object; only passed to ConfigValueProvider's constructor.
package settings;

public class ConfigSource {
}
