// Stand-in for the crash reporter's settings controller: settingsTask is completed with the app
// settings (AppSettings) once they are known.
package crashreports;

public class SettingsController {
    public final playtasks.PendingTask settingsTask = new playtasks.PendingTask();
}
