// Stand-in for WorkManager's work database: only passed around as a handle here.
package androidx.work.impl;

public class WorkDatabase {
}
