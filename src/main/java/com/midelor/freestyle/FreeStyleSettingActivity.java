package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

import freestyleui.StyleAdapter;

/**
 * Settings of one free-style widget: its style, apps and layout. Started for a new widget from the
 * style list (start) or for a placed one from the workspace (appWidgetId, extra_is_create_setting).
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public final ArrayList<FreeStyleItemBean> items = new ArrayList<>();
    public final ArrayList<FreeStyleAppInfo> selectedApps = new ArrayList<>();
    public StyleAdapter adapter;
    public int widgetId;
    public boolean isCreate;
    public int selectedPosition = -1;
    public FreeStyleItemBean selectedItem;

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
        selectStyle(intent.getIntExtra("extra_select_position", -1), intent.getParcelableExtra("item_name"));
    }

    /** Makes the style at position the widget's style and redraws the list. */
    public void selectStyle(int position, FreeStyleItemBean item) {
        selectedPosition = position;
        selectedItem = item;
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
