/*
 * Declares a picker section's lifecycle: create its view, attach, detach, save state into a
 * Bundle, and release.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

public interface WallpaperSection {
    SectionView createSectionView(Context context);

    void attach();

    void detach();

    void onSaveInstanceState(Bundle bundle);

    void release();
}
