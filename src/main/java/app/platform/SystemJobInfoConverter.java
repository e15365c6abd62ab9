/*
 * Holds what is needed to turn work into JobScheduler jobs: a ComponentName for WorkManager's
 * SystemJobService, the task runner, and whether jobs should persist. The static block runs once
 * on class load and passes the tag to Logger.tagWithPrefix without keeping the result.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;
import app.work.TaskRunner;

public final class SystemJobInfoConverter {

    public final ComponentName componentName;
    public final boolean    persistenceRequired;
    public final TaskRunner taskRunner;

    static {
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(
            Context context,
            TaskRunner taskRunner,
            boolean persistenceRequired) {

        this.taskRunner = taskRunner;
        // The application context gives this app's package, so the component names this app's
        // SystemJobService whichever context the caller passes.
        Context applicationContext = context.getApplicationContext();
        componentName = new ComponentName(
                applicationContext,
                SystemJobService.class);
        this.persistenceRequired = persistenceRequired;
    }
}
