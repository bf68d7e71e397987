// Stand-in for the data transport's JobService: a started job is finished (not rescheduled) on a
// worker thread through ActionRunnable kind 11, as the real service does once its upload is done.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.lifecycle.ActionRunnable;

public class JobInfoSchedulerService extends JobService {
    // jobs started in this process
    public static int startedJobs;

    @Override
    public boolean onStartJob(JobParameters params) {
        // This counter exists only in the stub; the real service keeps none.
        startedJobs++;
        new Thread(new ActionRunnable(11, this, params)).start();
        return true;
    }

    // A job stopped before it finished is rescheduled.
    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
