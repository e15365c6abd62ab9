/*
 * Shows one free style widget: a ShapeView drawn from a FreeStyleWidgetState template, or a
 * tappable title when there is no template. setWidgetId picks a template from the preferences
 * stored under the widget id. It then calls setShapeTemplate, which loads the per-widget settings
 * and apps and builds the shape. WidgetDataObserver and saveAppList both rebuild the widget
 * through setWidgetId. The DispatchReceiver is registered only while the view is attached.
 */
package app.freestyle;

import com.welrovan.os14.launcher.R;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.receiver.DispatchReceiver;
import app.store.viewmodel.StoreViewModel;

import com.google.gson.Gson;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.midelor.freestyle.util.ShapeView;

import compat.ReceiverCompat;

import util.FreeStyleWidgetState;
import util.FreeStyleWidgetStateRefresher;
import util.WeatherCard;
import util.WidgetRemover;

import items.IconItem;

import java.util.Objects;

import java.util.ArrayList;

public final class FreeStyleWidgetView extends FrameLayout {
    public FreeStyleWidgetState shapeTemplate;
    public final DispatchReceiver receiver;
    /**
     * While true, setWidgetId keeps the current template instead of rebuilding it from
     * preferences. It is false during construction, so the constructor always builds the template
     * from preferences.
     */
    public boolean isInnerFreeStyle;
    public int widgetId;
    public ShapeView shapeView;
    public ArrayList appList;
    public int iconSize;
    public TextView titleView;
    public int appsCount;
    public boolean showAppTitle;

    /**
     * This field is static, so every instance shares it; the shown code only clears it, at the end
     * of saveAppList.
     */
    public static FreeStyleWidgetView pendingWidget;

    /**
     * @param context the hosting context
     * @param widgetId the id used as prefix of the stored widget settings
     */
    public FreeStyleWidgetView(Context context, int widgetId) {
        super(context);
        initViews(widgetId);

        // The observer is attached only when a store view model exists and the context is a
        // LifecycleOwner; otherwise the view never refreshes on store changes.
        final StoreViewModel storeViewModel = IconItem.storeViewModel;
        if (storeViewModel != null && context instanceof LifecycleOwner) {
            final LifecycleOwner owner = (LifecycleOwner) context;
            storeViewModel.state.observe(owner, new WidgetDataObserver(this, context));
        }

        receiver = new DispatchReceiver(this, 2);
    }

    // inflates the layout, binds the views and applies the widget id
    public void initViews(int widgetId) {
        LayoutInflater.from(getContext()).inflate(R.layout.freestyle_widget_view, this, true);
        shapeView = findViewById(R.id.shape_view);
        titleView = findViewById(R.id.title);

        setWidgetId(widgetId);
    }

    /**
     * Each element must be a ComponentKey. It is wrapped with its index as a FreeStyleAppInfo and
     * saved under the current widget id. A null list saves nothing but still rebuilds the widget.
     */
    public void saveAppList( ArrayList appList) {
        if (appList != null) {
            ArrayList arrayList = new ArrayList();

            for(int i = 0; i < appList.size(); ++i) {
                arrayList.add(new FreeStyleAppInfo(i, (ComponentKey) appList.get(i)));
            }

            WidgetRemover.saveAppInfos(this.getContext(), this.widgetId, arrayList);
        }

        if (shapeTemplate != null && shapeView != null) {
            setWidgetId(widgetId);
        } else {
            initViews(widgetId);
        }

        pendingWidget = null;
    }

    public FreeStyleWidgetState getShapeTemplate() {
        return shapeTemplate;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            ReceiverCompat.registerReceiver(getContext(), receiver, new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"), 4);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Context throws IllegalArgumentException for a receiver that is not registered, as when
        // registration failed on attach; the catch drops it.
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    public void setIsInnerFreeStyle(boolean inner) {
        this.isInnerFreeStyle = inner;
    }

    public void setShapeTemplate(FreeStyleWidgetState state) {
        shapeTemplate = state;
        Objects.toString(state);
        if (shapeTemplate != null) {
            shapeTemplate.prepare();
            shapeView.setShapeTempalte(shapeTemplate);
            // Settings load only for a positive widget id. With an id of 0 or less, the template
            // is shown unconfigured, yet the title is still hidden.
            if (shapeTemplate != null && shapeView != null && widgetId > 0) {
                // Each key is the widget id followed by a suffix, so widget 7 reads
                // 7free_style_apps_count. The defaults are 10 apps, no titles, icon size 80 and
                // shape size 100.
                appsCount = getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.widgetId + "free_style_apps_count", 10);

                showAppTitle = getContext().getSharedPreferences("free_style_share_pre", 4).getBoolean(this.widgetId + "free_style_enable_app_title", false);
                appList = WidgetRemover.loadAppInfos(getContext(), this.widgetId);
                iconSize = getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.widgetId + "free_style_icon_size", 80);
                int shapeSize = getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.widgetId + "free_style_shape_size", 100);
                // Percent values become scales, so icon size 80 gives 0.8. Weather cards skip the
                // apps count and instead get a fixed 0.8 scale after their apps and title flag are
                // set.
                if (!(shapeTemplate instanceof WeatherCard)) {
                    shapeTemplate.setAppsCount(appsCount);
                    ((FreeStyleWidgetStateRefresher) shapeTemplate).setScale(((float) iconSize) / 100.0F);
                }

                shapeTemplate.setApps(appList);

                shapeTemplate.setShowAppTitle(showAppTitle);

                if (shapeTemplate instanceof WeatherCard) {
                    ((FreeStyleWidgetStateRefresher) shapeTemplate).setScale(0.8F);
                }

                shapeView.setShapeSizeScale(((float) shapeSize) / 100.0F);
                shapeView.build();
                shapeView.invalidate();
                if (shapeTemplate instanceof FreeStyleWidgetStateRefresher) {
                    ((FreeStyleWidgetStateRefresher) shapeTemplate).owner = this;
                }
            }

            titleView.setVisibility(View.GONE);
        } else {
            // no template: show the title as a clickable placeholder
            titleView.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(new androidx.appcompat.app.b_2(this, 1));
        }
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
        if (!this.isInnerFreeStyle) {
            int switchPattern = this.getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.widgetId + "free_style_switch_pattern", 100);
            // A stored config that is neither empty nor the text null is parsed with Gson into an
            // item bean and shown as a WeatherCard. Otherwise the template comes from the switch
            // pattern, which defaults to 100.
            String wigetConfig = this.getContext().getSharedPreferences("free_style_share_pre", 4).getString(this.widgetId + "free_style_config", "");
            if (!TextUtils.isEmpty(wigetConfig) && !TextUtils.equals(wigetConfig, "null")) {
                FreeStyleItemBean itemBean = new Gson().fromJson(wigetConfig, FreeStyleItemBean.class);
                shapeTemplate = new WeatherCard(getContext(), itemBean);
            } else {
                // create the template for the stored switch pattern
                shapeTemplate = WidgetRemover.createTemplate(getContext(), switchPattern);
            }

            Objects.toString(shapeTemplate);
        }

        setShapeTemplate(shapeTemplate);
    }
}
