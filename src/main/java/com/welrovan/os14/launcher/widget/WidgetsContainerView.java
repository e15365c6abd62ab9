package com.welrovan.os14.launcher.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.mode.WidgetItem;
import com.welrovan.os14.launcher.mode.WidgetsModel;
import com.welrovan.os14.widget.flip.ConfigResultCallback;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.os14.widget.flip.FlipWidgetView;

import java.util.ArrayList;

/**
 * Widget picker of the desktop and of the flip-widget editor: the installed app widgets and the launcher's own ones.
 * A tap on an app widget binds it to a new id of the launcher's widget host and reports it to the select listener as
 * an OK result with "appWidgetId"; a built-in one becomes a page of the flip widget, or goes on the desktop.
 */
public class WidgetsContainerView extends FrameLayout {
    private final WidgetsRecyclerView list;
    private final ArrayList<WidgetItem> items = new ArrayList<>();
    private Object selectListener;

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new WidgetsRecyclerView(context, null);
        addView(list, new LayoutParams(-1, -1));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                WidgetItem item = items.get(position);
                ((TextView) holder.itemView).setText(item.label);
                holder.itemView.setOnClickListener(v -> select(item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public View getContentView() {
        return list;
    }

    public void setFlipWidgetSelect(Object listener) {
        selectListener = listener;
    }

    /** Lists the model's widgets (installed and built-in), sorted by name. */
    public void addWidgets(WidgetsModel model) {
        items.clear();
        for (ArrayList<WidgetItem> group : model.mWidgetsList.values()) {
            items.addAll(group);
        }
        items.sort((a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
        list.getAdapter().notifyDataSetChanged();
    }

    void select(WidgetItem item) {
        if (!(getContext() instanceof Launcher)) return;
        Launcher launcher = (Launcher) getContext();
        if (item.launcherWidgetInfo != null) {
            // a built-in widget: a page of the flip widget whose sheet asked, else a new widget on the desktop
            setVisibility(GONE);
            if (!(selectListener instanceof ConfigResultCallback)) {
                launcher.addKKWidgetFromList(item.launcherWidgetInfo);
                return;
            }
            FlipWidgetConfigBottomSheet sheet = ((ConfigResultCallback) selectListener).sheet;
            FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(launcher.getAppWidgetHost().allocateAppWidgetId());
            FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(item.launcherWidgetInfo.appWidgetId);
            FlipWidgetView.saveWidgetEntries(launcher, FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                    FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet), FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet));
            FlipWidgetConfigBottomSheet.invokeBindWidgetData(sheet);
            return;
        }
        int id = launcher.getAppWidgetHost().allocateAppWidgetId();
        boolean bound = AppWidgetManager.getInstance(launcher).bindAppWidgetIdIfAllowed(id, item.widgetInfo.provider);
        if (selectListener instanceof ActivityResultCallback) {
            ((ActivityResultCallback<ActivityResult>) selectListener).onActivityResult(new ActivityResult(
                    bound ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)));
        }
    }
}
