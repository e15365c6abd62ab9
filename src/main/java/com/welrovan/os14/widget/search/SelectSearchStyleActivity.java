package com.welrovan.os14.widget.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.util.ActionClickListener;

/**
 * Chooses the style of the search widget appWidgetId (extras "appWidgetId", "is_drop_widget"): a tap on a
 * style saves it and asks the launcher to build the widget's view (ActionClickListener kind 8).
 */
public class SelectSearchStyleActivity extends Activity {
    public int appWidgetId;
    public boolean isDropWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        isDropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // The view ids ActionClickListener kind 8 tells the styles apart by.
        option(root, 0x7f0a0346, "Enhanced style");
        option(root, 0x7f0a03f0, "Google style");
        setContentView(root);
    }

    private void option(LinearLayout root, int id, String label) {
        TextView view = new TextView(this);
        view.setId(id);
        view.setText(label);
        view.setTextSize(18);
        view.setPadding(48, 36, 48, 36);
        view.setOnClickListener(new ActionClickListener(this, 8));
        root.addView(view);
    }
}
