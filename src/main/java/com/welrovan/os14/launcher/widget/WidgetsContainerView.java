package com.welrovan.os14.launcher.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherKKWidgetHost;
import com.welrovan.os14.launcher.mode.WidgetItem;
import com.welrovan.os14.launcher.mode.WidgetsModel;
import com.welrovan.os14.widget.flip.ConfigResultCallback;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.os14.widget.flip.FlipWidgetView;

import java.util.ArrayList;

/**
 * Widget picker of the desktop and of the flip-widget editor: the installed app widgets and the launcher's own ones,
 * each row its preview over its name and size. In the flip editor a tap on an app widget binds it to a new id of the
 * launcher's widget host (the system asking the user first where the launcher may not bind it) and reports it to the
 * select listener as an OK result with "appWidgetId"; a built-in one
 * becomes a page of the flip widget. In the desktop's list either goes on the desktop.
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
                // a row: the widget's preview over its name and size
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(32, 24, 32, 24);
                row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(-2, 240));
                TextView label = new TextView(parent.getContext());
                label.setTextColor(Color.BLACK);
                row.addView(label);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                WidgetItem item = items.get(position);
                ImageView preview = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
                preview.setAdjustViewBounds(true);
                if (item.launcherWidgetInfo != null) preview.setImageResource(LauncherKKWidgetHost.getPreviewImage(item.launcherWidgetInfo));
                else {
                    Drawable image = item.widgetInfo.loadPreviewImage(getContext(), 0);
                    preview.setImageDrawable(image != null ? image : item.widgetInfo.loadIcon(getContext(), 0));
                }
                ((TextView) ((ViewGroup) holder.itemView).getChildAt(1)).setText(item.label);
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
        if (!(selectListener instanceof ActivityResultCallback)) {
            // the desktop's list: the launcher binds, configures and places it
            setVisibility(GONE);
            launcher.addAppWidgetFromList(item.widgetInfo);
            return;
        }
        int id = launcher.getAppWidgetHost().allocateAppWidgetId();
        boolean bound = AppWidgetManager.getInstance(launcher).bindAppWidgetIdIfAllowed(id, item.widgetInfo.provider);
        if (!bound) {
            // the system asks the user to allow the binding; its answer comes back to the select listener
            FlipWidgetConfigBottomSheet.accessActivityResultLauncher(((ConfigResultCallback) selectListener).sheet).launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, item.widgetInfo.provider));
            return;
        }
        ((ActivityResultCallback<ActivityResult>) selectListener).onActivityResult(new ActivityResult(
                Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)));
    }
}
