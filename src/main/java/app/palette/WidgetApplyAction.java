/*
 * Function0 with two jobs picked by the constructor used: kind 0 announces a widget configuration
 * of type, name and url, and kind 1 moves a running WorkManager job into the foreground. The three
 * Object fields hold Strings for kind 0 and a WorkForegroundUpdater, UUID and ForegroundInfo for
 * kind 1, and invoke casts them back by kind. ActionDownloadCallback calls invoke after a download
 * succeeds.
 */
package app.palette;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.WorkForegroundUpdater;

import com.android.customization.picker.data.bean.WidgetApplyInfo;

import launcher.events.LauncherEvents;
import launcher.events.LauncherWidgetApply;
import logging.AppLog;
import reporting.ErrorReporter;
import widget.apply.WidgetApply;

import app.tasks.LibAccess;

import java.util.UUID;

public final class WidgetApplyAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 or 1, fixed by the constructor; invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final Context context;
    public final Object type;
    public final Object name;
    public final Object url;

    public WidgetApplyAction(Context context, String type, String name, String url) {
        this.kind = 0;
        this.context = context;
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public WidgetApplyAction(WorkForegroundUpdater type, UUID name, ForegroundInfo url, Context context) {
        this.kind = 1;
        this.type = type;
        this.name = name;
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AppLog.INSTANCE.tag("IconPackComposeUtils");
                    ErrorReporter.report();
                    Intent intent = new Intent("update_widget_cfg");
                    // Limits delivery of the "update_widget_cfg" broadcast to receivers inside
                    // this app's own package.
                    intent.setPackage(this.context.getPackageName());
                    String type = (String) this.type;
                    intent.putExtra("type", type);
                    String name = (String) this.name;
                    intent.putExtra("name", name);
                    String url = (String) this.url;
                    intent.putExtra("url", url);
                    this.context.sendBroadcast(intent);
                    WidgetApplyInfo widget = new WidgetApplyInfo(type, name, url);
                    // postValue may be called off the main thread; observers get the value later
                    // on the main thread, and if several are posted before that only the last is
                    // delivered.
                    SharedLifecycleHolder.liveData.postValue(new WidgetApply(widget));
                    MutableLiveData events = LauncherEvents.liveData;
                    LauncherWidgetApply resWidget = new LauncherWidgetApply(
                            new com.midelor.manager.WidgetApplyInfo(type, name, url));
                    // The same type, name and url are also posted to LauncherEvents.liveData as a
                    // LauncherWidgetApply, so listeners on either holder see the change.
                    LauncherEvents.liveData.postValue(resWidget);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // WorkManager's setForegroundAsync (served 2.7.1): the updater's dao and processor
                    // are package-private there.
                    WorkForegroundUpdater updater = (WorkForegroundUpdater) this.type;
                    UUID id = (UUID) this.name;
                    ForegroundInfo details = (ForegroundInfo) this.url;
                    String workId = id.toString();
                    // A null state means no WorkSpec row exists for this id.
                    WorkInfo.State state = ((WorkSpecDao) LibAccess.get(WorkForegroundUpdater.class, "mWorkSpecDao", updater)).getState(workId);
                    // Finished or unknown work cannot be promoted, so the check comes before any
                    // foreground call.
                    if (state == null || state.isFinished()) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Moves an enqueued runner to the foreground (taking the wake lock once) under the
                    // processor's lock; a runner that is not enqueued is left as it is.
                    ((ForegroundProcessor) LibAccess.get(WorkForegroundUpdater.class, "mForegroundProcessor", updater)).startForeground(workId, details);
                    // Sends the notify intent for the same work id and ForegroundInfo only after
                    // the processor has been told, so the foreground service can show the
                    // notification.
                    this.context.startService(SystemForegroundDispatcher.createNotifyIntent(this.context, workId, details));
                    // Kind 1 returns null rather than Unit.
                    return null;
                }
        }
    }
}
