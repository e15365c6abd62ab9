package app.palette;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.foreground.SystemForegroundService;

import com.android.customization.picker.data.bean.WidgetApplyInfo;

import compat.ReceiverCompat;
import launcher.events.LauncherEvents;
import launcher.events.LauncherWidgetApply;
import logging.AppLog;
import reporting.ErrorReporter;
import util.SpecUtils;
import widget.apply.WidgetApply;
import work.ForegroundDetails;
import work.WorkLogger;
import work.foreground.ForegroundIntents;
import work.impl.WorkProcessor;
import work.impl.WorkRunner;
import work.model.RecordId;
import work.model.WorkRecord;
import work.utils.ForegroundUpdater;
import work.utils.WakeLockFactory;

import java.util.UUID;

/**
 * One class for two actions selected by kind; the Object fields are cast to different types in
 * each.
 */
public final class WidgetApplyAction implements kotlin.jvm.functions.Function0 {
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

    /**
     * Here type holds the updater, name holds the work id and url holds the foreground details.
     */
    public WidgetApplyAction(ForegroundUpdater type, UUID name, ForegroundDetails url, Context context) {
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
                    // setPackage keeps the broadcast inside this app.
                    Intent intent = new Intent("update_widget_cfg");
                    intent.setPackage(this.context.getPackageName());
                    String type = (String) this.type;
                    intent.putExtra("type", type);
                    String name = (String) this.name;
                    intent.putExtra("name", name);
                    String url = (String) this.url;
                    intent.putExtra("url", url);
                    this.context.sendBroadcast(intent);
                    // The same type, name and url go to two live data holders, each wrapped in its
                    // own WidgetApplyInfo type.
                    WidgetApplyInfo widget = new WidgetApplyInfo(type, name, url);
                    SharedLifecycleHolder.liveData.postValue(new WidgetApply(widget));
                    MutableLiveData events = LauncherEvents.liveData;
                    LauncherWidgetApply resWidget = new LauncherWidgetApply(
                            new com.midelor.manager.WidgetApplyInfo(type, name, url));
                    LauncherEvents.liveData.postValue(resWidget);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ForegroundUpdater updater = (ForegroundUpdater) this.type;
                    UUID id = (UUID) this.name;
                    ForegroundDetails details = (ForegroundDetails) this.url;
                    String workId = id.toString();
                    WorkRecord record = updater.specs.find(workId);
                    // Throws when the work record is gone or already finished.
                    if (record == null || record.state.isFinished()) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    WorkProcessor processor = updater.processor;
                    // Moving a runner from enqueued to foreground and taking the wake lock both
                    // happen under processor.lock.
                    synchronized (processor.lock) {
                        WorkLogger.get();
                        WorkRunner runner = (WorkRunner) processor.enqueued.remove(workId);
                        // A runner missing from enqueued skips promotion; the notification update
                        // below is still sent.
                        if (runner != null) {
                            // The wake lock is created and acquired only once, by the first
                            // promotion.
                            if (processor.wakeLock == null) {
                                (processor.wakeLock = WakeLockFactory.create(processor.context)).acquire();
                            }
                            processor.foreground.put(workId, runner);
                            Intent intent = ForegroundIntents.startIntent(processor.context, SpecUtils.idOf(runner.record), details);
                            ReceiverCompat.startForegroundService(processor.context, intent);
                        }
                    }
                    RecordId recordId = SpecUtils.idOf(record);
                    String tag = ForegroundIntents.TAG;
                    // Always sent, so the notification reflects details even when no runner was
                    // promoted here.
                    Intent intent = new Intent(this.context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", details.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", details.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", details.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", recordId.id);
                    intent.putExtra("KEY_GENERATION", recordId.generation);
                    this.context.startService(intent);
                    return null;
                }
        }
    }
}
