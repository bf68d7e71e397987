// Stand-in for the bundled record of a launched request: which fragment asked, with which code.
package fragments;

public class LaunchedFragment {
    public final String who;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
