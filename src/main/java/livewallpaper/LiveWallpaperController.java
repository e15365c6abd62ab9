package livewallpaper;

import android.content.Context;

import effects.EffectGroup;

/** A live wallpaper drawn as layers (DispatchReceiver kind 18 reloads it on setting changes). */
public class LiveWallpaperController {
    public Context context;
    public EffectGroup effectGroup;
}
