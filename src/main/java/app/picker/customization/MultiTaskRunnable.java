/*
 * Runnable whose `kind` picks one of five jobs, with up to five objects stored in generic fields.
 * Kind 0 comes from the five-argument constructor and is posted by PostingConsumer on the picker's
 * scroll view; it builds a section's view and inserts it into the picker layout. Kinds 1 to 3
 * forward their fields to an SDK init listener or to the applyPhoto helpers of two compose widget
 * views. Every other kind writes a downloaded response to a file and reports failure to a download
 * callback. What each field means depends on the kind, and a wrong type fails with
 * ClassCastException in run.
 */
package app.picker.customization;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ironsource.ns;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.os14.launcher.widget.NewComposeWidgetView;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;


import kotlin.ResultKt;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;

import app.listener.ClickRouter;
import app.tasks.LibAccess;

import retrofit2.Response;

import app.callbacks.PreviewSectionPresenter;
import app.callbacks.WallpaperRecommendSection;
import app.callbacks.WallpaperSection;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object payload;
    public final Object extra;
    public final Object target;

    /**
     * This constructor always builds kind 0; `pendingView` may be null.
     */
    public MultiTaskRunnable(ThemePickerFragment fragment, View pendingView, WallpaperSection section, View rootView, ViewGroup container) {
        this.kind = 0;
        this.receiver = fragment;
        this.argument = pendingView;
        this.payload = section;
        this.extra = rootView;
        this.target = container;
    }

    /**
     * The parameter order puts `extra` before `payload`, which differs from the field order.
     * Callers must match the casts in run for the chosen kind.
     */
    public MultiTaskRunnable(Object receiver, Object argument, Object extra, Object payload, Object target, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ThemePickerFragment themePickerFragment = (ThemePickerFragment) this.receiver;
                View view = (View) this.argument;
                // `getClass` only null-checks the fragment. The pending view is shown before the
                // section view is built.
                if (view != null) {
                    themePickerFragment.getClass();
                    view.setVisibility(View.VISIBLE);
                }
                Context context = themePickerFragment.getContext();
                // The context is null if the fragment has been detached by the time the post runs;
                // then nothing is added.
                if (context != null) {
                    SectionView createSectionView = ((WallpaperSection) this.payload).createSectionView(context);
                    // A wallpaper section goes into the collapsing toolbar at index 0, so it sits
                    // before any other child there.
                    if (createSectionView instanceof WallpaperSectionView) {
                        themePickerFragment.wallpaperSection = (WallpaperSectionView) createSectionView;
                        ViewGroup toolbarLayout = (CollapsingToolbarLayout) ((View) this.extra).findViewById(R.id.collapsing_toolbar_wallpapers_container);
                        // When `picker_hide_app_bar` is true, the section's top padding is
                        // removed.
                        if (themePickerFragment.getContext().getResources().getBoolean(R.bool.picker_hide_app_bar)) {
                            View wallpaperView = themePickerFragment.wallpaperSection;
                            wallpaperView.setPadding(wallpaperView.getPaddingLeft(), 0, themePickerFragment.wallpaperSection.getPaddingRight(), themePickerFragment.wallpaperSection.getPaddingBottom());
                        }
                        toolbarLayout.addView(themePickerFragment.wallpaperSection, 0);
                    } else {
                        ViewGroup container = (ViewGroup) this.target;
                        if (createSectionView instanceof WallpaperRecommendSectionView) {
                            // Links the recommend controller to the header's preview loader, but
                            // only when both controllers exist.
                            WallpaperRecommendSection wallpaperRecommendSection = themePickerFragment.wallpaperSectionController;
                            if (wallpaperRecommendSection != null) {
                                PreviewSectionPresenter headerController = themePickerFragment.wallpaperHeaderController;
                                if (headerController != null) {
                                    wallpaperRecommendSection.previewHolder = headerController.previewLoader;
                                }
                            }
                            // In simple mode, the full recommend view is stored but not added. A
                            // lighter view is added instead, its clicks are routed through
                            // ClickRouter kind 1, and the early return skips the generic add.
                            if (themePickerFragment.getActivity().getResources().getBoolean(R.bool.wallpaper_recommend_simple)) {
                                themePickerFragment.recommendSection = (WallpaperRecommendSectionView) createSectionView;
                                WallpaperRecommendSimpleSectionView wallpaperRecommendSimpleSectionView = (WallpaperRecommendSimpleSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_recommend_simple_section_view, null);
                                themePickerFragment.simpleRecommendSection = wallpaperRecommendSimpleSectionView;
                                wallpaperRecommendSimpleSectionView.setOnClickListener(new ClickRouter(themePickerFragment, 1));
                                container.addView(themePickerFragment.simpleRecommendSection);
                                return;
                            }
                        }
                        // Every other section view is appended at the end of the container, so
                        // sections appear in the order their posts run.
                        container.addView(createSectionView);
                    }
                }
                return;
            }
            case 1:
                // The served SDK's init listener (package-private constructor), told of the init result.
                ((com.ironsource.ts) LibAccess.make(LibAccess.cls("com.ironsource.wm$a"), (LevelPlayInitRequest) this.receiver, (Context) this.extra, (com.ironsource.ib) this.payload, (LevelPlayInitListener) this.target)).a((ns) this.argument);
                return;
            case 2:
                // Fields map to applyPhoto in this order: `receiver`, `argument` (Uri), `extra`
                // (Bitmap), `payload` (String), `target` (ImageView). Kind 3 below uses the same
                // mapping.
                ComposeWidgetView.applyPhoto((ComposeWidgetView) this.receiver, (Uri) this.argument, (Bitmap) this.extra, (String) this.payload, (ImageView) this.target);
                return;
            case 3:
                NewComposeWidgetView.applyPhoto((NewComposeWidgetView) this.receiver, (Uri) this.argument, (Bitmap) this.extra, (String) this.payload, (ImageView) this.target);
                return;
            default: {
                File file = (File) this.receiver;
                Response response = (Response) this.argument;
                ArrayList arrayList = (ArrayList) this.extra;
                String key = (String) this.payload;
                Object result;
                try {
                    // Any Throwable from writing or from the callback lookup is caught below and
                    // turned into a Kotlin Result failure.
                    DownloadParser.writeResponseToFile(file, (ResponseBody) response.body(), arrayList);
                    Request.Companion.getClass();
                    // On success, the callback list registered under `key` is removed. A missing
                    // key gives null, which still counts as success.
                    result = (ArrayList) Request.downloadCallbacks.remove(key);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Only a failure triggers a call to the download callback.
                if (result instanceof kotlin.Result.Failure) {
                    ((Request.DownloadCallback) this.target).onError();
                    return;
                }
                return;
            }
        }
    }
}
