package androidx.appcompat.widget;

import android.view.View;

import app.shortcut.AppShortcut;
import recycler.AppListAdapter;
import recycler.RemovableViewHolder;

/**
 * The app's own click listener filed under this library package: kind picks the role, a and b are
 * the objects it acts on. Kind 4: the switch widget opens its settings. Kinds 7 and 8: the search page's app entries start their app.
 */
public final class w3_2 implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public w3_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // [w17g] a mask cell of the picker's mask section: the tapped mask becomes the one
                // choice, and the section saves it after its debounce (scheduleUpdate).
                app.picker.IconPickerAdapter adapter = (app.picker.IconPickerAdapter) a;
                app.picker.IconMaskSectionController controller = (app.picker.IconMaskSectionController) adapter.source;
                controller.selectedOptions.clear();
                controller.selectedOptions.add((com.android.customization.model.mask.IconMaskOption) b);
                adapter.notifyDataSetChanged();
                app.picker.IconMaskSectionController.scheduleUpdate(controller);
                break;
            }
            case 4: {
                // [w19b] the switch widget's settings button: its switch screen for this widget.
                android.content.Context context = (android.content.Context) b;
                context.startActivity(new android.content.Intent(context, com.welrovan.os14.switchwidget.SettingSwitchActivity.class)
                        .putExtra("WidgetId", ((app.permission.LauncherSwitchWidgetHostView) a).widgetId));
                break;
            }
            case 7: {
                AppListAdapter adapter = (AppListAdapter) a;
                adapter.activity.startActivity(((AppShortcut) b).intent);
                break;
            }
            case 8: {
                AppListAdapter adapter = (AppListAdapter) a;
                int position = ((RemovableViewHolder) b).getAdapterPosition();
                if (position >= 0) adapter.activity.startActivity(((AppShortcut) adapter.items.get(position)).intent);
                break;
            }
            default:
                break;
        }
    }
}
