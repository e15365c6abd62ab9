/*
 * Handles taps on panel items. Kind 0 launches the tapped entry of a ShortcutAdapter, and any
 * other kind opens the wallpaper list for the tapped group of a ContentAdapter. A shortcut tap
 * first tries the launcher's own settings and theme screens, then the stored intent, then a
 * restart intent built from the stored component string.
 */
package app.launcher.panel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.liveeffectlib.wallpaper.WallpaperListActivity;

import java.util.Objects;

import java.util.ArrayList;

import live.wallpaper.ui.WallpaperGroup;
import app.rgblight.ContentAdapter;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 for shortcut items, any other value for wallpaper groups; the
     * adapter must match that type or the cast fails.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the row is bound and used to index whatever list the adapter holds when the tap
     * arrives.
     */
    public final int position;


    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ShortcutAdapter adapter = ((ShortcutAdapter) this.adapter);
                try {
                    Intent intent = (adapter.items.get(position)).info.intent;
                    String componentName = (adapter
                            .items.get(position)).componentName;
                    Objects.toString(intent);
                    // The settings and theme items built in RecentsLoadTask carry this exact
                    // component string; their intents are told apart by text, with
                    // "launcher_setting" tested before "theme".
                    if (TextUtils.equals(componentName, "com.welrovan.os14.launcher")) {
                        if (intent != null) {
                            String info = intent.toString();
                            if (info.contains("launcher_setting")) {
                                LauncherSetting.startLauncherSetting(adapter.context);
                                return;
                            } else if (info.contains("theme")) {
                                SimpleStoreActivity.launch(adapter.context, null, 0, false);
                                return;
                            }
                        }

                    }
                    // A null intent or a failed start falls through to the component fallback
                    // below instead of ending the click.
                    try {
                        intent = (adapter.items.get(position)).info.intent;
                        if (intent != null) {
                            adapter.context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    // A string that does not parse as a component yields null, and nothing starts.
                    ComponentName com = ComponentName.unflattenFromString(componentName);
                    if (com != null) {
                        intent = Intent.makeRestartActivityTask(com);
                        if (intent != null) {
                            try {
                                intent.setPackage(intent.getComponent().getPackageName());
                                adapter.context.startActivity(intent);
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Catches anything thrown above, such as an out-of-range position or a failed
                    // cast, and only logs it.
                    e.printStackTrace();
                }
            }
            break;
            default: {
                ContentAdapter adapter = (ContentAdapter) this.adapter;
                // A copy, so the removals below leave the group's own list unchanged.
                ArrayList<WallpaperItem> wallpapers = new ArrayList<>(
                        ((WallpaperGroup) ((ArrayList) ((androidx.appcompat.widget.WallpaperFeedRows) adapter.selectedKey).d)
                                .get(position)).items);
                // Leading entries are stripped only when the group has more than two:
                // Photo_Wallpaper, Geometry_Wallpaper, A becomes just A, while a two-item group
                // passes unchanged.
                if (wallpapers.size() > 2) {
                    if (TextUtils.equals("Photo_Wallpaper", wallpapers.get(0).name)) {
                        wallpapers.remove(0);
                    }
                    if (TextUtils.equals("Geometry_Wallpaper", wallpapers.get(0).name)) {
                        wallpapers.remove(0);
                    }
                }
                Context context = (Activity) adapter.items;
                // The list title is always the nightscape string, whichever group was tapped.
                String title = context.getResources().getString(R.string.nightscape);
                Intent intent = new Intent(context, WallpaperListActivity.class);
                intent.putExtra("extra_title", title);
                intent.putParcelableArrayListExtra("extra_wallpaper_items", wallpapers);
                context.startActivity(intent);
            }
            break;
        }
    }
}
