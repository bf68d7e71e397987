// Stand-in for the bundled target config: the keys for the target class and its unique name.
package targets;

import options.OptionKey;

public final class TargetOptions {
    public static final OptionKey CLASS_OPTION = new OptionKey("camerax.core.target.class");
    public static final OptionKey NAME_OPTION = new OptionKey("camerax.core.target.name");

    private TargetOptions() {
    }
}
