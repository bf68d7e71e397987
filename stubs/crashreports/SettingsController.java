// Stand-in for the crash reporter's settings controller: settingsTask is completed with the app
// settings (AppSettings) once they are known.
package crashreports;

import playtasks.PendingTask;

public class SettingsController {
    public final PendingTask settingsTask = new PendingTask();
}
