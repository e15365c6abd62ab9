/*
 * Builds the recommended-wallpaper strip: a horizontal RecyclerView of three built-in wallpapers
 * plus a trailing 'more' entry. It also loads a chosen wallpaper into the preview card.
 * createSectionView fills wallpaperUris from the static URL list and items from the drawable ids,
 * then appends null so the last position is the 'more' entry. ActionClickListener type 0 compares
 * clicks against that last index and calls loadPreview for any other entry. The attach, detach,
 * save and release hooks do no work.
 */
package app.callbacks;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.palette.SurfaceHostController;
import app.palette.ThemeColors;
import app.theme.util.LiveEffectHelper;
import app.wallpaper.WallpaperAssetWrap;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;

import java.util.ArrayList;

public final class WallpaperRecommendSection implements WallpaperSection {
    /**
     * imageUrls and imageResIds are filled in the same order, three entries each. extraItems is
     * created empty, and nothing here adds to it.
     */
    public static final ArrayList imageResIds;
    public static final ArrayList imageUrls;
    public static final ArrayList extraItems;
    public final FragmentActivity activity;
    public MultiTypeAdapter adapter;
    public final PreviewViewModel callback;
    public final Context context;
    public SurfaceHostController previewHolder;
    public final PreviewSectionPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Set from the clicked entry's URI just before loadPreview runs.
     */
    public NetworkWallpaperInfo selectedWallpaper;
    public final WallpaperViewModel listener;
    public WallpaperRecommendSectionView sectionView;
    public final ArrayList items = new ArrayList();
    /**
     * One URI per built-in wallpaper, then a null for the 'more' entry, so after createSectionView
     * it is one longer than items.
     */
    public final ArrayList wallpaperUris = new ArrayList();

    static {
        Integer valueOf = Integer.valueOf(R.drawable.recommended_wallpaper_1);
        Integer valueOf2 = Integer.valueOf(R.drawable.recommended_wallpaper_2);
        Integer valueOf3 = Integer.valueOf(R.drawable.recommended_wallpaper_3);
        imageUrls = new ArrayList();
        imageResIds = new ArrayList();
        extraItems = new ArrayList();
        imageUrls.add("https://wallpapers.example/built-in-wp/super13/1.jpg");
        imageUrls.add("https://wallpapers.example/built-in-wp/super13/2.jpg");
        imageUrls.add("https://wallpapers.example/built-in-wp/super13/3.jpg");
        imageResIds.add(valueOf);
        imageResIds.add(valueOf2);
        imageResIds.add(valueOf3);
    }

    public WallpaperRecommendSection(FragmentActivity fragmentActivity, WallpaperViewModel wallpaperViewModel, PreviewViewModel previewViewModel, PreviewSectionPresenter previewSectionPresenter) {
        this.activity = fragmentActivity;
        this.listener = wallpaperViewModel;
        this.callback = previewViewModel;
        // The application context is used for resources and package lookups. The activity is kept
        // separately for starting activities, fragment lookups and theme attributes.
        this.context = fragmentActivity.getApplicationContext();
        this.presenter = previewSectionPresenter;
    }

    public void loadPreview(NetworkWallpaperInfo networkWallpaperInfo) {
        SurfaceHostController surfaceHostController = this.previewHolder;
        if (surfaceHostController == null) {
            return;
        }
        ImageView imageView = surfaceHostController.previewImage;
        WallpaperAssetWrap wallpaperAssetWrap = new WallpaperAssetWrap(networkWallpaperInfo.uri);
        if (imageView != null) {
            View view = this.presenter.cardView;
            if (view != null) {
                // The card's progress bar is shown by posting ProgressBarRunnable type 2, which
                // calls show() on the UI thread. A missing card or bar just skips this step.
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.wallpaper_card_progress);
                if (contentLoadingProgressBar != null) {
                    contentLoadingProgressBar.post(new ProgressBarRunnable(contentLoadingProgressBar, 2));
                }
            }
            FragmentActivity fragmentActivity = this.activity;
            // The load receives the theme's resolved colorSecondary and a ColorUpdateTask bound to
            // this section, the wallpaper and the image view.
            wallpaperAssetWrap.loadInto(fragmentActivity, imageView, ThemeColors.resolveColor(fragmentActivity, android.R.attr.colorSecondary), new ColorUpdateTask(this, networkWallpaperInfo, imageView));
        }
    }

    @Override
    public void attach() {
    }

    @Override
    public SectionView createSectionView(Context context) {
        WallpaperRecommendSectionView wallpaperRecommendSectionView = (WallpaperRecommendSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_recommend_section_view, (ViewGroup) null);
        this.sectionView = wallpaperRecommendSectionView;
        this.recyclerView = (RecyclerView) wallpaperRecommendSectionView.findViewById(R.id.wallpaper_recommend_list);
        // The adapter gets this section as its owner; that is how ActionClickListener reaches
        // wallpaperUris and loadPreview.
        this.adapter = new MultiTypeAdapter(this, 0);
        this.recyclerView.setAdapter(this.adapter);
        ArrayList arrayList = imageUrls;
        // URLs are parsed in order. items gets the drawable ids only when URLs exist, which keeps
        // both lists aligned.
        if (LiveEffectHelper.isNotEmpty(arrayList)) {
            for (int i = 0; i < arrayList.size(); i++) {
                this.wallpaperUris.add(Uri.parse((String) arrayList.get(i)));
            }
            this.items.addAll(imageResIds);
        }
        // trailing placeholder for the "more" entry
        this.wallpaperUris.add(null);
        // Orientation 0 is horizontal and not reversed. The SpacingDecoration also gets this
        // section.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.recyclerView.addItemDecoration(new SpacingDecoration(this, 0));
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            // The adapter is notified once, after both lists are filled.
            recyclerAdapter.notifyDataSetChanged();
        }
        return this.sectionView;
    }

    @Override
    public void detach() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void release() {
    }
}
