/*
 * Click handler whose integer type picks the action. Type 0 opens SimpleStoreActivity with
 * "THEME", and any other value calls Utilities.startBatterySys.
 */
package app.store.feed;

import android.content.Context;
import android.view.View;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.widget.weather.CardWeatherClockCalendar1;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.welrovan.theme.store.view.ThemeFeedView;

public final class ThemeClickListener implements View.OnClickListener {

    public final int type;
    public final Context context;

    public ThemeClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    public void onClick(View view) {
        Context context = this.context;
        // Both branches use the Context stored at construction, not the clicked view's. The launch
        // arguments 0 and false are fixed.
        switch (this.type) {
            case 0:
                int columns = ThemeFeedView.defaultColumns;
                SimpleStoreActivity.launch(context, "THEME", 0, false);
                return;
            default:
                int layoutType = CardWeatherClockCalendar1.layoutType;
                Utilities.startBatterySys(context);
                return;
        }
    }
}
