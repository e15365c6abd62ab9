package androidx.datastore.preferences.protobuf;

import android.content.Intent;
import android.net.Uri;

import com.example.search.SearchActivity;

import app.shortcut.AppShortcut;
import menu.ShortcutPopup;
import recycler.AppListAdapter;

/**
 * The app's own listener filed under this library package: kinds 13 (app grid) and 14 (removable
 * row) answer the search page's shortcut popup for one app entry.
 */
public final class m0 implements ShortcutPopup.OnItemClickListener {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean d;

    public m0(int kind, Object a, Object b, Object c, boolean d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onItemClick(int id) {
        AppListAdapter adapter = (AppListAdapter) a;
        AppShortcut app = (AppShortcut) b;
        SearchActivity activity = (SearchActivity) c;
        String pkg = app.intent.getComponent().getPackageName();
        switch (id) {
            case 100:
                activity.startActivity(app.intent);
                break;
            case 101:
                activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)));
                break;
            case 102:
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", pkg, null)));
                break;
            default:
                // 103, offered in edit mode: the entry leaves the list.
                adapter.items.remove(app);
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Kind 1, the wallpaper-destination dialog's choice (a the applier, b the callback, c the
     * activity): the locked orientation is given back and the apply goes on.
     */
    public void h(int destination) {
        setter.WallpaperApplier applier = (setter.WallpaperApplier) a;
        applier.savedOrientation.ifPresent(orientation -> ((android.app.Activity) c).setRequestedOrientation(orientation));
        applier.savedOrientation = java.util.Optional.empty();
        ((app.layout.base.LoadCallback) b).onSuccess();
    }
}
