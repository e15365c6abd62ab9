/*
 * Receives the broadcast sent after a widget is picked for the config sheet, and commits or drops
 * the sheet's pending temporary widget id. The Rahmen select action reads the id from "widget_id"
 * and records custom id 8087. Any other action reads "appWidgetId" and records 8091. A matching id
 * is appended to the sheet's lists, saved through FlipWidgetView and rebound. A mismatch deletes
 * the pending id from the host. The pending id is reset at the end either way.
 */
package com.welrovan.os14.widget.flip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import widget.rahmen.RahmenWidgetView;

public final class WidgetSelectReceiver extends BroadcastReceiver {
    public final FlipWidgetConfigBottomSheet sheet;

    public WidgetSelectReceiver(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final int mode = RahmenWidgetView.DEFAULT_MODE;

        String action = intent.getAction();
        if (TextUtils.equals(action, "com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")) {
            // A missing extra gives -1, which cannot match a real pending id.
            int receivedAppWidgetId = intent.getIntExtra("widget_id", -1);
            // Only a broadcast for the id the sheet is waiting on is committed. Any other id means
            // the pending allocation is abandoned.
            if (receivedAppWidgetId == FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet)) {
                FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
                // Ids are appended to both lists in step, keeping the pairs aligned for
                // saveWidgetEntries.
                FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(8087);
                FlipWidgetView.saveWidgetEntries(context,
                        FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                        FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet),
                        FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet)
                );

                FlipWidgetConfigBottomSheet.invokeBindWidgetData(sheet);
            } else {
                // Only a positive pending id is deleted, so the -10 reset value is never passed to
                // the host.
                if (FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet) > 0) {
                    sheet.appWidgetHost.deleteAppWidgetId(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
                }
            }
        } else {
            int receivedAppWidgetId = intent.getIntExtra("appWidgetId", -1);
            if (receivedAppWidgetId == FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet)) {
                FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
                FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(8091);
                FlipWidgetView.saveWidgetEntries(context,
                        FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                        FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet),
                        FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet)
                );

                FlipWidgetConfigBottomSheet.invokeBindWidgetData(sheet);
            } else {
                if (FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet) > 0) {
                    sheet.appWidgetHost.deleteAppWidgetId(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
                }
            }
        }

        // Resetting to -10 means a later broadcast for the same id no longer matches, so a pair
        // cannot be added twice.
        FlipWidgetConfigBottomSheet.setTempAppWidgetId(sheet, -10);
    }
}
