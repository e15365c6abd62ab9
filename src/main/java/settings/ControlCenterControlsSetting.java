/*
 * Stacks two headed RecyclerViews in a vertical column: chosen apps above, the other apps below in
 * the remaining height. Both adapters get this activity as setting. refresh rebuilds their item
 * lists from the application's app list and ConfigInit's saved control string, then notifies both.
 */
package settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.controlcenter.ButtonItemAdapter;
import app.controlcenter.ControlItemAdapter;
import app.launcher.task.ConfigInit;
import app.shortcut.AppShortcut;
import services.ControlCenterService;

import com.welrovan.os14.launcher.R;

/**
 * Chooses the control center's shortcut apps (at most 8, saved by ConfigInit): the chosen ones in
 * their saved order, each with a remove button, and the other apps, each with an add button.
 */
public class ControlCenterControlsSetting extends AppCompatActivity {
    /** The running control center, told when the chosen apps change. */
    public ControlCenterService service;
    public final ControlItemAdapter controlAdapter = new ControlItemAdapter();
    public final ButtonItemAdapter buttonAdapter = new ButtonItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ControlCenterService.running;
        controlAdapter.setting = buttonAdapter.setting = this;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(header(R.string.control_center_included));
        column.addView(list(controlAdapter));
        column.addView(header(R.string.control_center_more));
        // Height 0 with weight 1 makes the other-apps list take the leftover space and scroll
        // inside it, while the chosen list keeps its content height.
        column.addView(list(buttonAdapter), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(column);
        refresh();
    }

    private TextView header(int text) {
        TextView view = new TextView(this);
        view.setText(text);
        // 16 dp in pixels, halved below: at density 2 the header gets 32 px on three sides and 16
        // px at the bottom.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad / 2);
        return view;
    }

    private RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        return view;
    }

    /** Reloads both lists from the launchable apps and the saved choice. */
    public void refresh() {
        ArrayList<AppShortcut> all = ((applist.AppListProvider) getApplication()).getAllApps();
        ArrayList<AppShortcut> chosen = new ArrayList<>();
        // The saved string holds component names in ComponentName.toString() form, separated by
        // semicolons. Looping over it outside the app loop keeps the saved order. An empty string
        // gives one empty name that matches no app, so nothing is chosen.
        for (String name : ConfigInit.getControlItems(this).split(";")) {
            for (AppShortcut app : all) {
                if (app.intent.getComponent().toString().equals(name)) chosen.add(app);
            }
        }
        ArrayList<AppShortcut> others = new ArrayList<>(all);
        // Both lists hold the same AppShortcut objects taken from all, so this drops the chosen
        // ones and leaves the rest in app-list order.
        others.removeAll(chosen);
        controlAdapter.items = chosen;
        buttonAdapter.items = others;
        controlAdapter.notifyDataSetChanged();
        buttonAdapter.notifyDataSetChanged();
    }
}
