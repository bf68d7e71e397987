// Stand-in for the profile installer's result callback: a result code with an optional error.
package profiles;

public interface InstallResultCallback {
    void onResultReceived(int code, Object error);
}
