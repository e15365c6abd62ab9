package androidx.appcompat.widget;

import android.view.View;

import app.shortcut.AppShortcut;
import recycler.AppListAdapter;
import recycler.RemovableViewHolder;

/**
 * The app's own click listener filed under this library package: kind picks the role, a and b are
 * the objects it acts on. Kind 2: a wallpaper of one category opens its set screen. Kind 3: a day
 * cell of the calendar card becomes its selected day. Kind 4: the switch widget opens its settings. Kinds 7 and 8: the search page's app entries start their app.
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
                // a mask cell of the picker's mask section: the tapped mask becomes the one
                // choice, and the section saves it after its debounce (scheduleUpdate).
                app.picker.IconPickerAdapter adapter = (app.picker.IconPickerAdapter) a;
                app.picker.IconMaskSectionController controller = (app.picker.IconMaskSectionController) adapter.source;
                controller.selectedOptions.clear();
                controller.selectedOptions.add((com.android.customization.model.mask.IconMaskOption) b);
                adapter.notifyDataSetChanged();
                app.picker.IconMaskSectionController.scheduleUpdate(controller);
                break;
            }
            case 2: {
                // a wallpaper of one category: as the store's wallpaper tap (wallpaper.ActionClickListener 1),
                // past the prime/rate gate (a tap that shows the rate dialog opens nothing), its set screen.
                com.welrovan.theme.store.WallpaperEachCategoryActivity activity = ((app.launcher.ui.WallpaperCategoryAdapter) a).activity;
                if (activity.getApplication() instanceof com.welrovan.os14.launcher.LauncherApplication
                        && ((com.welrovan.os14.launcher.LauncherApplication) activity.getApplication()).showPrimeRateDialog(activity)) break;
                com.welrovan.theme.store.MobclickThemeReceiver.logEvent(activity, "theme_wallpaper_click_detail");
                com.welrovan.theme.store.WallpaperSetActivity.launch(activity, (model.WallpaperItem2) b);
                break;
            }
            case 3: {
                // a day cell of the calendar card (weekday letters and blanks are not days): it becomes
                // the selected day, which the grid draws in the accent colour.
                String day = (String) b;
                if (day.isEmpty() || !android.text.TextUtils.isDigitsOnly(day)) break;
                app.callbacks.MultiTypeAdapter adapter = (app.callbacks.MultiTypeAdapter) a;
                ((app.launcher.panel.CalendarView) adapter.owner).selectedDate = Integer.parseInt(day);
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                // the switch widget's settings button: its switch screen for this widget.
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
