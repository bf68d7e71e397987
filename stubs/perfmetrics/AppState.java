// Stand-in for Firebase Performance's application process state.
package perfmetrics;

public enum AppState {
    FOREGROUND_BACKGROUND
}
