// Stand-in for the profile installer's diagnostic callback (profile is compressed).
package profiles;

public interface DiagnosticCallback {
    void onProfileCompressed();
}
