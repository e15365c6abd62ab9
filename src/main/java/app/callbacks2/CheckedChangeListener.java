/*
 * Handles toggles for several settings screens, choosing the work by the mode given at
 * construction. Mode 0 stores the notification toolbar switch and broadcasts the change to the
 * launcher package. Mode 1 writes the apply-to-all-icons colour flag through a content provider.
 * Mode 2 keeps an icon shape picker's selection within its limit and saves it, and any other mode
 * stores the icon shape switch and rebuilds the settings screen.
 */
package app.callbacks2;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorManager;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.shape.IconShapeOption;
import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import app.bridge.MultiTypeBridge;
import launcher.dispatch.ActionDispatcher;
import app.picker.IconPickerAdapter;
import app.launcher.task.SharedHolder;
import registry.PackageRegistry;
import app.theme.GridData;
import app.wrapper.IconShapeUtils;

import java.util.ArrayList;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; target is cast to a different class per mode, so the
     * two must match.
     */
    public final int mode;
    public final Object target;

    public CheckedChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int size;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                NotificationToolbarMoreActivity notificationToolbarMoreActivity = (NotificationToolbarMoreActivity) target;
                SettingData.setCommonEnableNotificationToolbar(notificationToolbarMoreActivity.context, isChecked);
                int activityMode = NotificationToolbarMoreActivity.mode;
                // setPackage limits delivery to receivers in the launcher package; the setting is
                // written first, so a receiver reads the new value.
                notificationToolbarMoreActivity.sendBroadcast(new Intent("com.welrovan.os14.launcher.ACTION_NOTIFICATION_TOOLBAR_ENABLE_CHANGE").setPackage("com.welrovan.os14.launcher"));
                return;
            case 1:
                ColorSectionController colorController = (ColorSectionController) target;
                // The flag changes in memory at once, even if the provider write below is skipped
                // or updates no row.
                colorController.applyAllIcons = isChecked;
                ActionDispatcher actionDispatcher = new ActionDispatcher(this, 14);
                ColorManager colorStore = colorController.colorManager;
                SharedHolder providerHelper = PackageRegistry.getInstance(colorStore.context).holder;
                // Nothing is written when no provider is resolved (the registry has no holder then).
                if (providerHelper != null) {
                    ContentValues contentValues = new ContentValues();
                    // The row is picked by the key in the Uri; the value goes into the
                    // boolean_value column.
                    contentValues.put("boolean_value", Boolean.valueOf(isChecked));
                    Uri uri = providerHelper.buildUri("icon_color_apply_all_icons");
                    // Only an update of exactly one row runs the success action. Zero rows leave
                    // the toggle unsaved.
                    if (colorStore.resolver.update(uri, contentValues, null, null) == 1) {
                        actionDispatcher.onSuccess();
                    }
                }
                return;
            case 2:
                IconShapeOption iconShapeOption = (IconShapeOption) compoundButton.getTag();
                IconPickerAdapter iconPickerAdapter = (IconPickerAdapter) target;
                if (isChecked) {
                    // "Default" and single-selection mode replace the current selection
                    if ("Default".equals(iconShapeOption.title) || (((GridData) iconPickerAdapter.source).selectedShapes.size() == 1 && "Default".equals(((IconShapeOption) ((GridData) iconPickerAdapter.source).selectedShapes.get(0)).title)) || ((GridData) iconPickerAdapter.source).maxSelection == 1) {
                        ((GridData) iconPickerAdapter.source).selectedShapes.clear();
                        ((GridData) iconPickerAdapter.source).selectedShapes.add(iconShapeOption);
                        // Both adapters are refreshed so that boxes of shapes dropped from the
                        // selection are redrawn unchecked.
                        iconPickerAdapter.notifyDataSetChanged();
                        RecyclerView.Adapter previewAdapter = ((GridData) iconPickerAdapter.source).previewAdapter;
                        if (previewAdapter != null) {
                            previewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        GridData gridData = (GridData) iconPickerAdapter.source;
                        // Example: maxSelection 4 with four shapes selected rejects a fifth,
                        // reverts its box and returns before anything is saved.
                        if (gridData.selectedShapes.size() >= gridData.maxSelection) {
                            // The listener is detached while the box is unchecked, so
                            // setChecked(false) does not call back into this method and remove the
                            // shape.
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(false);
                            compoundButton.setOnCheckedChangeListener(this);
                            Toast.makeText(iconPickerAdapter.context, "You can select 4 shapes at most", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        gridData.selectedShapes.add(iconShapeOption);
                    }
                } else {
                    ((GridData) iconPickerAdapter.source).selectedShapes.remove(iconShapeOption);
                }
                GridData gridData2 = (GridData) iconPickerAdapter.source;
                ArrayList arrayList = gridData2.selectedShapes;
                MultiTypeBridge multiTypeBridge = new MultiTypeBridge(gridData2, 2);
                // The whole list is saved after every accepted change, removals included, together
                // with a bridge built over the same grid data.
                gridData2.shapeStore.saveShapes(arrayList, multiTypeBridge);
                // The counter is only updated in multi-select grids; with maxSelection 1 it is
                // left as it is.
                if (gridData2.countView != null && gridData2.maxSelection != 1) {
                    // The first entry of items selected alone counts as 0. Otherwise the size
                    // is shown, so 2 shapes with maxSelection 4 pass (2, 4).
                    if (arrayList.size() != 1 || arrayList.get(0) != gridData2.items.get(0)) {
                        size = arrayList.size();
                    } else {
                        size = 0;
                    }
                    TextView textView = gridData2.countView;
                    // permission_title is formatted with the selected count first and the maximum
                    // second.
                    textView.setText(textView.getContext().getString(R.string.permission_title, Integer.valueOf(size), Integer.valueOf(gridData2.maxSelection)));
                    return;
                }
                return;
            default:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) target;
                // The choice is stored first; then the activity is marked changed and its views
                // are rebuilt to show it.
                IconShapeUtils.setUseIconShape(iconShapeSettingActivity, isChecked);
                iconShapeSettingActivity.settingsChanged = true;
                iconShapeSettingActivity.updateViews();
                return;
        }
    }
}
