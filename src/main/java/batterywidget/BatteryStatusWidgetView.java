/*
 * Shows battery state in a launcher widget host. The constructor builds a vertical column holding
 * a horizontal progress bar capped at 100 and a white label, then paints the level read once from
 * the shared BatteryObserved. Later changes arrive through onBatteryStateChanged only while the
 * view is attached, because it registers with that same observer on attach and unregisters on
 * detach.
 */
package batterywidget;

import android.content.Context;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.util.BatteryObserved;

/** Battery widget: the device's battery level as a bar and a percentage, and whether it charges. */
public class BatteryStatusWidgetView extends LauncherKKWidgetHostView implements BatteryObserved.BatteryObserver {
    public final ProgressBar levelBar;
    public final TextView levelText;

    public BatteryStatusWidgetView(Context context) {
        super(context, null);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        levelBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        levelBar.setMax(100);
        levelText = new TextView(context);
        levelText.setTextColor(0xFFFFFFFF);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the column
        // while the label below keeps its own size.
        content.addView(levelBar, new LinearLayout.LayoutParams(-1, -2));
        content.addView(levelText);
        addView(content, new LayoutParams(-1, -1));
        BatteryObserved battery = BatteryObserved.getBatteryObserved(context);
        // This call must stay after both views are assigned above, since onBatteryStateChanged
        // writes to them.
        onBatteryStateChanged(battery.getBatteryStatus(), battery.getBatteryLevel());
    }

    @Override
    public String getTitle() {
        return "Battery";
    }

    @Override
    public void onBatteryStateChanged(int status, int level) {
        levelBar.setProgress(level);
        // Full counts as charging. For example, status FULL at level 100 shows "100% ⚡", while
        // level 57 when discharging sets the bar to 57 and shows "57%".
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        levelText.setText(level + "%" + (charging ? " ⚡" : ""));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each attach is matched by one removal here, so a detached widget stops receiving battery
        // updates.
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
        super.onDetachedFromWindow();
    }
}
