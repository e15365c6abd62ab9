/*
 * Download callback that ties a finished download to a WidgetApplyAction: each event tags the log
 * with "IconPackComposeUtils" and calls ErrorReporter.report(), and only a successful download
 * goes on to run the action.
 */
package app.palette;

import com.lib.request.Request;

import logging.AppLog;
import reporting.ErrorReporter;

public final class ActionDownloadCallback
        implements Request.DownloadCallback {
    public final WidgetApplyAction task;

    public ActionDownloadCallback(WidgetApplyAction widgetApplyAction) {
        this.task = widgetApplyAction;
    }

    @Override
    public void onError() {
        AppLog.INSTANCE.tag("IconPackComposeUtils");
        ErrorReporter.report();
    }

    @Override
    public void onProgress(long progress, long total) {
        AppLog.INSTANCE.tag("IconPackComposeUtils");
        ErrorReporter.report();
    }

    @Override
    public void onSuc() {
        AppLog.INSTANCE.tag("IconPackComposeUtils");
        ErrorReporter.report();
        // Runs after the log and report, so the widget is applied only once the download has
        // succeeded.
        task.invoke();
    }
}
