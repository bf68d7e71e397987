// Stand-in for the bundled compat activity: a HostActivity (ActionRunnable kind 1).
package compat;

import host.HostActivity;

public class CompatActivity extends HostActivity {
}
