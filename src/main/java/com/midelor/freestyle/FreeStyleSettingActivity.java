package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

import freestyleui.StyleAdapter;

/**
 * Sets up one free style widget: its style (the adapter of the chosen pattern or custom layout) and
 * its apps; saving writes them under the widget's id (app.ui.ActionClickListener kind 1).
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public int widgetId;
    public StyleAdapter adapter;
    public final ArrayList<FreeStyleAppInfo> selectedApps = new ArrayList<>();
    /** The styles offered (downloaded free style items). */
    public final ArrayList<FreeStyleItemBean> items = new ArrayList<>();

    /** Opens the screen on a style: the selected index, the item count, the style's position and the item. */
    public static void start(Context context, int selectedIndex, int itemSize, int position, FreeStyleItemBean item) {
        Intent intent = new Intent(context, FreeStyleSettingActivity.class);
        intent.putExtra("selected_index", selectedIndex);
        intent.putExtra("item_size", itemSize);
        intent.putExtra("position", position);
        intent.putExtra("item", item);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
