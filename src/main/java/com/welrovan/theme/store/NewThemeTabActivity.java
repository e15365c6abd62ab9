package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The theme category screen: a tap on a category icon (OptionAdapter tags it with its position) opens
 * that category. Its filter popup keeps one selection (a position string) per label list, shown as
 * chips in selectedLabelsView; while the popup shows, handler message 1 dims the window to msg.obj.
 */
public class NewThemeTabActivity extends AppCompatActivity implements View.OnClickListener {
    public final ArrayList<String> categories = new ArrayList<>();
    public String firstSelection, secondSelection, thirdSelection, fourthSelection;
    public final ArrayList firstLabels = new ArrayList(), secondLabels = new ArrayList(),
            thirdLabels = new ArrayList(), fourthLabels = new ArrayList();
    public final ArrayList selectedLabels = new ArrayList();
    public RecyclerView.Adapter selectedAdapter;
    public View selectedLabelsView;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = (Float) msg.obj;
                getWindow().setAttributes(params);
            }
        }
    };

    @Override
    public void onClick(View view) {
        String category = categories.get((Integer) view.getTag());
        startActivity(new Intent(this, ThemeEachCategoryActivity.class).putExtra("wallpaper_data", category));
    }
}
