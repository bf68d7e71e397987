// Stand-in for the data transport's JobService: a started job is finished (not rescheduled) on a
// worker thread through g_2 kind 11, as the real service does once its upload is done.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.lifecycle.g_2;

public class JobInfoSchedulerService extends JobService {
    // jobs started in this process
    public static int p;

    @Override
    public boolean onStartJob(JobParameters params) {
        p++;
        new Thread(new g_2(11, this, params)).start();
        return true;
    }

    // A job stopped before it finished is rescheduled.
    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
