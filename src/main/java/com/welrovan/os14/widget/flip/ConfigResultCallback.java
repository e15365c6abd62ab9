/*
 * Handles the activity result of the widget bind or configure step for a
 * FlipWidgetConfigBottomSheet. On cancel it frees the allocated widget id. On success it appends
 * the id to the sheet's lists, saves them through FlipWidgetView and rebinds the sheet.
 */
package com.welrovan.os14.widget.flip;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ConfigResultCallback implements ActivityResultCallback<ActivityResult>, ConfigMarker {
    public final FlipWidgetConfigBottomSheet sheet;

    public ConfigResultCallback(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * The result of the widget bind or configure step.
     */
    @Override
    public void onActivityResult(ActivityResult res) {
        final int resultCode = res.getResultCode();
        final Intent data = res.getData();

        // A missing intent or extra leaves -1, which fails both id > 0 checks below, so nothing is
        // deleted or added.
        int appwidgetId = -1;
        if (data != null) {
            appwidgetId = data.getIntExtra("appWidgetId", -1);
        }

        final FlipWidgetConfigBottomSheet sheetReference = sheet;
        // Result codes other than cancel and OK, or OK without a positive id, change nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Configuration was cancelled, release the allocated id
            if (appwidgetId > 0) {
                sheetReference.appWidgetHost.deleteAppWidgetId(appwidgetId);
            }
        } else if (resultCode == Activity.RESULT_OK && appwidgetId > 0) {
            // Both lists are appended in step so the pairs stay aligned. Custom id 0 marks a
            // system widget, which rebuildPages resolves through AppWidgetManager.
            FlipWidgetConfigBottomSheet.getAppWidgetIds(sheetReference).add(appwidgetId);
            FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheetReference).add(0);
            FlipWidgetView.saveWidgetEntries(FlipWidgetConfigBottomSheet.getHostContext(sheetReference),
                    FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheetReference),
                    FlipWidgetConfigBottomSheet.getAppWidgetIds(sheetReference),
                    FlipWidgetConfigBottomSheet.getFlipWidgetId(sheetReference)
            );

            // The lists are saved before the rebind, so the stored preference already holds the
            // new pair when the sheet refreshes.
            FlipWidgetConfigBottomSheet.invokeBindWidgetData(sheetReference);
        }
    }
}
