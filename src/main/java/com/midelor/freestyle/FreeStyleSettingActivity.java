package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.freestyle.FreeStyleWidgetView;
import app.freestyle.SettingActivityCallbacks;
import app.ui.ActionClickListener;
import freestyleui.CustomStyleAdapter;
import freestyleui.StyleAdapter;
import util.WidgetRemover;

/**
 * Settings of one free-style widget: its style, apps and layout. Started for a new widget from the
 * style list (start) or for a placed one from the workspace (appWidgetId, extra_is_create_setting).
 * Its style row opens the style list (FreeStyleSelectStyleActivity), whose pick comes back through
 * SettingActivityCallbacks; save (ActionClickListener 1) stores the style and the apps for the widget,
 * which is drawn again when the screen closes.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    /** The style list's request. */
    public static final int REQUEST_SELECT_STYLE = 1;
    public final ArrayList<FreeStyleItemBean> items = new ArrayList<>();
    public final ArrayList<FreeStyleAppInfo> selectedApps = new ArrayList<>();
    public StyleAdapter adapter;
    public int widgetId;
    public boolean isCreate;
    public int selectedPosition = -1;
    public FreeStyleItemBean selectedItem;
    TextView styleName;

    public static void start(Context context, int selectedIndex, int itemSize, int position, FreeStyleItemBean item) {
        Intent intent = new Intent(context, FreeStyleSettingActivity.class)
                .putExtra("extra_is_create_setting", true)
                .putExtra("extra_selected_index", selectedIndex)
                .putExtra("extra_item_size", itemSize)
                .putExtra("extra_select_position", position)
                .putExtra("item_name", item);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        widgetId = intent.getIntExtra("appWidgetId", -1);
        isCreate = intent.getBooleanExtra("extra_is_create_setting", false);
        setContentView(R.layout.free_style_setting_activity);
        // the widget's apps, or (none saved yet) the first installed apps, one a slot
        ArrayList keys = WidgetRemover.loadAppInfos(this, widgetId);
        if (keys.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo app : getPackageManager().queryIntentActivities(main, 0)) {
                if (keys.size() < 10) keys.add(new ComponentKey(new android.content.ComponentName(app.activityInfo.packageName, app.activityInfo.name), Process.myUserHandle()));
            }
        }
        for (int i = 0; i < keys.size(); i++) selectedApps.add(new FreeStyleAppInfo(i, (ComponentKey) keys.get(i)));
        adapter = new CustomStyleAdapter(selectedApps);
        RecyclerView slots = findViewById(R.id.free_style_slots);
        slots.setLayoutManager(new GridLayoutManager(this, 5));
        slots.setAdapter(adapter);
        styleName = findViewById(R.id.free_style_name);
        styleName.setOnClickListener(v -> startActivityForResult(new Intent(this, FreeStyleSelectStyleActivity.class), REQUEST_SELECT_STYLE));
        findViewById(R.id.ok).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.cancel).setOnClickListener(new ActionClickListener(this, 1));
        String saved = getSharedPreferences("free_style_share_pre", 4).getString(widgetId + "free_style_config", "");
        FreeStyleItemBean item = intent.getParcelableExtra("item_name");
        if (item == null && !TextUtils.isEmpty(saved) && !"null".equals(saved)) item = new Gson().fromJson(saved, FreeStyleItemBean.class);
        selectStyle(intent.getIntExtra("extra_select_position", -1), item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_STYLE && resultCode == RESULT_OK && data != null) {
            new SettingActivityCallbacks(this).onItemSelected(data.getIntExtra("extra_select_position", -1), data.getParcelableExtra("item_name"));
        }
    }

    /** Makes the style at position the widget's style (saved as its layout) and redraws the list. */
    public void selectStyle(int position, FreeStyleItemBean item) {
        selectedPosition = position;
        selectedItem = item;
        ((CustomStyleAdapter) adapter).customLayout = item;
        styleName.setText(item == null ? getString(R.string.free_style_default) : item.getName());
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The widget that opened this screen shows what was saved here. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && FreeStyleWidgetView.pendingWidget != null && FreeStyleWidgetView.pendingWidget.widgetId == widgetId) {
            FreeStyleWidgetView.pendingWidget.saveAppList(null);
        }
    }
}
