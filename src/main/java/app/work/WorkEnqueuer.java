/*
 * Enqueues one work request. It wraps the request in a list and builds an EnqueueOperation for the
 * environment. Unless that operation is already marked enqueued, it launches the operation on the
 * task executor's serial executor, under a name built from the operation's policy.
 */
package app.work;

import android.text.TextUtils;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.Logger;

import java.util.List;

import operation.OperationState;

import registry.PackageRegistry;

import theme.ThemePaths;

import work.EnqueueOperation;
import work.WorkEnvironment;

/** Base class that enqueues a single work request. */
public abstract class WorkEnqueuer {

    public final void enqueue(WallpaperFeedViewHolder workRequest) {
        List<WallpaperFeedViewHolder> list = OperationState.listOf(workRequest);
        // The cast requires every subclass to be a WorkEnvironment, otherwise enqueue throws
        // ClassCastException.
        WorkEnvironment environment = (WorkEnvironment) this;
        // Have to do a prelimary check on the workRequests, to ensure that it is not an Empty List
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        EnqueueOperation operation = new EnqueueOperation(environment, list);
        // An operation already marked enqueued is not launched again; its name would be
        // EnqueueRunnable_ followed by the policy's name().
        if (!operation.enqueued) {
            WorkEnvironment owner = operation.environment;
            ThemePaths.launchOperation(
                    owner.config.states,
                    "EnqueueRunnable_" + operation.policy.name(),
                    (SerialExecutor) ((PackageRegistry) owner.taskExecutor).serialExecutor,
                    new androidx.activity.e_2(operation, 2));
        } else {
            Logger logger = Logger.get();
            TextUtils.join(", ", operation.ids);
            logger.getClass();
        }
    }

}
