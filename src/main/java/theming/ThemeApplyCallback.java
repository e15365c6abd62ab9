package theming;

import android.util.Log;
import android.view.View;

import app.layout.base.LoadCallback;
import app.picker.customization.ThemePickerFragment;

/**
 * The theme picker's own callbacks, one kind per use: 2 the toolbar's Apply button (asks where
 * the wallpaper goes, then applies), 7 the wallpaper set from that dialog (then the options are
 * applied) and 11 the icon theme applied.
 */
public final class ThemeApplyCallback implements View.OnClickListener, LoadCallback {
    public final ThemePickerFragment fragment;
    public final int kind;
    public final Object applier;

    public ThemeApplyCallback(ThemePickerFragment fragment, int kind) {
        this(fragment, kind, null, false);
    }

    public ThemeApplyCallback(ThemePickerFragment fragment, int kind, Object applier, boolean unused) {
        this.fragment = fragment;
        this.kind = kind;
        this.applier = applier;
    }

    @Override
    public void onClick(View view) {
        fragment.showWallpaperDialog();
    }

    @Override
    public void onSuccess() {
        if (kind == 7) {
            fragment.applySelectedOptions();
            return;
        }
        fragment.onApplySuccess();
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("ThemePickerFragment", "apply failed", throwable);
    }
}
