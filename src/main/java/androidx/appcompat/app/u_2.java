/*
 * Runs one small job picked by kind, casting target and arg to the types that kind expects. The
 * three-argument constructor sets an explicit kind. The position constructor sets kind -1, which
 * matches no case, so run falls through to the default branch and the free-style screen's
 * selectStyle.
 */
package androidx.appcompat.app;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.welrovan.theme.store.MineThemeTabView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.IconPackJsonCallback;
import app.adapter.IconPackManager;
import app.freestyle.SettingActivityCallbacks;
import app.layout.base.ListCallback;
import app.layout.base.LoadCallback;
import app.wrapper.MultiTypeWrapper;
import iconback.picker.IconBackStore;
import launcher.dispatch.ActionDispatcher;

/**
 * The app's small runnables, one per kind: a loaded list handed to its listener (8, 19) or to a
 * free-style screen (4, 5), an error handed on (22), the icon pack index fetched (20), the icon
 * backs saved (17), a theme's wallpaper set (25), and a free-style pick (the position form).
 */
public final class u_2 implements Runnable {
    /**
     * Decides which casts run, so a target or arg of another type fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int position;

    public u_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        // Only the default branch reads position, so the kind-based form leaves it at -1.
        this.position = -1;
    }

    public u_2(SettingActivityCallbacks callbacks, int position, FreeStyleItemBean item) {
        this.kind = -1;
        this.target = callbacks;
        this.arg = item;
        this.position = position;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // Kind 4's target is a dispatcher; its own target is the style screen.
                FreeStyleSelectStyleActivity activity = (FreeStyleSelectStyleActivity) ((ActionDispatcher) target).target;
                replace(activity.styles, (List) arg, activity.adapter);
                break;
            }
            case 5: {
                FreeStyleSettingActivity activity = ((SettingActivityCallbacks) target).activity;
                replace(activity.items, (List) arg, activity.adapter);
                break;
            }
            case 8:
                ((ListCallback) target).onItemsLoaded((List) arg);
                break;
            case 17: {
                IconBackStore store = (IconBackStore) target;
                store.saveOptions(store.options, (LoadCallback) arg);
                break;
            }
            case 19:
                ((MultiTypeWrapper) target).onItemsLoaded((List) arg);
                break;
            case 20: {
                IconPackManager manager = (IconPackManager) target;
                Request.Companion.reqDataDisRectResponse(manager.context, "color_iconpack.json",
                        new IconPackJsonCallback(manager, (MultiTypeWrapper) arg));
                break;
            }
            case 22:
                ((ListCallback) target).onError((Throwable) arg);
                break;
            case 25: {
                MineThemeTabView view = (MineThemeTabView) target;
                // A failed decode or set is only logged, and the dialog is still dismissed
                // afterwards.
                try {
                    WallpaperManager.getInstance(view.getContext()).setBitmap(BitmapFactory.decodeFile((String) arg));
                } catch (Exception e) {
                    Log.e("MineThemeTabView", "set wallpaper failed", e);
                }
                // Posted to the view's queue, so the dismiss and refresh run on the UI thread.
                view.post(view::dismissDialogAndRefresh);
                break;
            }
            default:
                ((SettingActivityCallbacks) target).activity.selectStyle(position, (FreeStyleItemBean) arg);
        }
    }

    private static void replace(List items, List list, RecyclerView.Adapter<?> adapter) {
        // The screen's own list is cleared and refilled rather than replaced, so the adapter keeps
        // the same backing list; with a null adapter the data changes but nothing is redrawn.
        items.clear();
        items.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
