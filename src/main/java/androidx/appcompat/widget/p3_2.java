package androidx.appcompat.widget;

import android.app.Application;

import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdManager;
import app.launcher.ui.MultiCallbackHandler;
import app.ui2.TimeChangeListener;

/**
 * The app's small runnables, one per kind: a future's done flag (4), the flip widget sheet's
 * widget list (10), the ads' startup load (22), the theme preview's list after an apply (25), the
 * sidebar's widgets after an edit (28), a date change told to a listener (29).
 */
public final class p3_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((AtomicBoolean) target).set(true);
                break;
            case 10: {
                FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet) target;
                FlipWidgetConfigBottomSheet.invokeShowWidgetContainer(sheet, FlipWidgetConfigBottomSheet.accessWidgetsModel(sheet));
                break;
            }
            case 22: {
                Application application = (Application) target;
                AdManager.getInstance(application).preloadOnStartup(application);
                break;
            }
            case 25:
                ((ThemePreviewActivity) target).adapter.notifyDataSetChanged();
                break;
            case 28: {
                SidebarLayoutCustom sidebar = (SidebarLayoutCustom) ((MultiCallbackHandler) target).target;
                sidebar.populateWidgets(sidebar.getContext());
                break;
            }
            default:
                ((TimeChangeListener) target).onDateChange();
        }
    }
}
