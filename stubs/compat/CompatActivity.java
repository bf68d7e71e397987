// Stand-in for the bundled compat activity: a HostActivity (g_2 kind 1).
package compat;

import host.HostActivity;

public class CompatActivity extends HostActivity {
}
