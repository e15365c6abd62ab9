/*
 * Builds and drives the preview card of a wallpaper section: createSectionView inflates the
 * layout, wires two SurfaceViews to their surface callbacks, fades the card and progress bar in
 * and starts observing the view model's result. The presenter adds itself as a lifecycle observer
 * when the view is created and removes itself in release. Release also tears down the surface
 * host, the package callback and the update receiver that the two controllers hold. Between those
 * calls, app bar offset changes animate the card between its collapsed and expanded widths, and
 * detach hides both surfaces by dropping their alpha to zero.
 */
package app.callbacks;

import com.welrovan.os14.launcher.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceControlViewHost;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.h0_2;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import app.picker.customization.PreviewSurfaceCallback;
import app.palette.SurfaceHostController;
import app.palette.ThemeColors;
import app.pool.SharedResourceHolder;
import app.launcher.task.WallpaperPackageCallback;
import app.ui2.UiUtils;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class PreviewSectionPresenter implements WallpaperSection, androidx.lifecycle.LifecycleObserver,
    AppBarLayout.OnOffsetChangedListener {

    public final FragmentActivity activity;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final Context appContext;
    public final WallpaperViewModel callbacks;
    public final PreviewViewModel viewModel;
    /**
     * Drives the main preview surface; it is created in createSectionView, so it is null until
     * then and release skips it.
     */
    public PreviewSurfaceCallback previewController;
    /**
     * Hosts content on the overlay surface; release frees its surface host, image drawable and
     * package callback.
     */
    public SurfaceHostController previewLoader;
    public ViewGroup container;
    public ContentLoadingProgressBar progressBar;
    /**
     * Stays non-null once a collapse animation starts; onOffsetChanged starts no new collapse
     * while it is set.
     */
    public ValueAnimator collapseAnimator;
    /**
     * Same guard for the expand direction, checked only when the app bar is fully expanded.
     */
    public ValueAnimator expandAnimator;

    public SurfaceView overlaySurface;
    public SurfaceView previewSurface;
    public CardView cardView;

    public PreviewSectionPresenter(
        FragmentActivity activity,
        androidx.lifecycle.LifecycleOwner lifecycleOwner,
        WallpaperViewModel callbacks,
        PreviewViewModel viewModel) {

        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        appContext = activity.getApplicationContext();
        this.callbacks = callbacks;
        this.viewModel = viewModel;
    }

    /**
     * Looks up a public no-argument method named setUseAlpha on the object's runtime class and
     * calls it; any lookup, access or invocation failure is rethrown unchecked, so a class without
     * that method makes the caller throw.
     */
    public static void setUseAlphaReflectively(Object object) {
        try {
            Method method = object.getClass().getMethod("setUseAlpha");
            method.setAccessible(true);
            method.invoke(object);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        WallpaperSectionView sectionView =
            (WallpaperSectionView) LayoutInflater.from(context).inflate(R.layout.preview_section, null);
        cardView = sectionView.findViewById(R.id.preview_card);
        container = cardView.findViewById(R.id.preview_container);
        cardView.setContentDescription(appContext.getString(R.string.change_preview_desc));
        previewSurface = cardView.findViewById(R.id.preview_surface);
        progressBar = cardView.findViewById(R.id.preview_progress);
        previewController = new PreviewSurfaceCallback(previewSurface, appContext);
        overlaySurface = cardView.findViewById(R.id.overlay_surface);

        // The theme's secondary color seeds the holder that is handed to the overlay loader as its
        // color result.
        Integer c = ThemeColors.resolveColor(activity, android.R.attr.colorSecondary);
        WallpaperColorHolder colorHolder = new WallpaperColorHolder(null, c);
        Future lazy;
        // CompletableFuture needs API 24 (N), so older devices get the holder wrapped in a
        // FutureTask instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            lazy = new FutureTask(new TaskCallable(colorHolder, 0));
        } else {
            lazy = CompletableFuture.completedFuture(colorHolder);
        }
        previewLoader = new SurfaceHostController(
            activity,
            cardView,
            overlaySurface,
            lazy,
            new CallbackDispatcher(this, 0));

        cardView.setVisibility(View.VISIBLE);
        sectionView.findViewById(R.id.shortcut_group).setVisibility(View.GONE);

        int shortAnimTime = appContext.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The card fades in over shortAnimTime, and the progress bar fades in over twice that
        // after a delay of one shortAnimTime; if it is 200 ms, the card is opaque at 200 ms and
        // the bar at 600 ms.
        cardView.setAlpha(0f);
        cardView.animate().alpha(1f)
            .setDuration(shortAnimTime)
            .setListener(new AnimationStateListener(this, 0));
        progressBar.animate().alpha(1f)
            .setDuration(shortAnimTime * 2L)
            .setStartDelay(shortAnimTime)
            .withStartAction(new ProgressBarRunnable(progressBar, 0))
            .start();
        final ContentLoadingProgressBar progressBar = this.progressBar;
        progressBar.setVisibility(View.VISIBLE);
        // Registering here ties the observer to the view's creation; release removes it again.
        lifecycleOwner.getLifecycle().addObserver(this);
        // Surface callbacks are added before the card is attached, so each controller is notified
        // when its surface is created.
        overlaySurface.getHolder().addCallback(previewLoader);
        // Media overlay Z order is set only from Android R (API 30), and it must be set before
        // the surface's window is attached.
        if (UiUtils.atLeast30) {
            overlaySurface.setZOrderMediaOverlay(true);
        }

        if (UiUtils.atLeast30) {
            previewSurface.setZOrderMediaOverlay(true);
        }

        previewSurface.getHolder().addCallback(previewController);

        Button button = sectionView.findViewById(R.id.shortcut);
        // The color is resolved against the passed context rather than the activity, and it tints
        // both the text and the compound drawable.
        int col = ThemeColors.resolveColor(context, R.attr.colorPrimary);
        button.setTextColor(col);
        button.setCompoundDrawableTintList(ColorStateList.valueOf(col));
        button.setOnClickListener(new NoOpClickListener());

        // LiveData delivers result values only while lifecycleOwner is at least started, and drops
        // the observer when it is destroyed.
        viewModel.getResult().observe(
            lifecycleOwner,
            new ValueObserver(this, 0));

        return sectionView;
    }

    public void a(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void detach() {
        // Either surface is null if detach runs before createSectionView.
        if (overlaySurface != null) {
            setUseAlphaReflectively(overlaySurface);
            overlaySurface.setAlpha(0f);
        }

        if (previewSurface != null) {
            setUseAlphaReflectively(previewSurface);
            previewSurface.setAlpha(0f);
        }
    }

    @Override
    public void attach() {

    }

    public void e(androidx.lifecycle.LifecycleOwner owner) {
    }

    public void g(androidx.lifecycle.LifecycleOwner owner) {
    }

    public void n(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Assumes the app bar's first child is the collapsing toolbar; without its title view
        // nothing is animated.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) appBarLayout.getChildAt(0);
        View titleTextView = collapsingToolbarLayout.findViewById(R.id.collapsing_toolbar_layout_title);
        if (titleTextView == null) {
            return;
        }
        int outerHeight = collapsingToolbarLayout.getHeight();
        int titlePadding = titleTextView.getPaddingTop();
        int height = titleTextView.getHeight();
        // The collapse threshold is the toolbar height minus the title's top padding and height:
        // 400, 100 and 50 give 250, so a verticalOffset of -250 or less collapses. Landscape
        // replaces it with a fixed 20.
        int offset = outerHeight - titlePadding - height;
        if (appContext.getResources().getBoolean(R.bool.isLandscape)) {
            offset = 20;
        }

        // While a blur is pending, offset changes are ignored entirely.
        if (UiUtils.blurPending) {
            return;
        }
        if (verticalOffset <= -offset) {
            View cardView = this.cardView;
            if (cardView == null) {
                return;
            }
            int cardWidth = cardView.getMeasuredWidth();
            // A width of 0 means the card has not been measured yet, so no start scale can be
            // computed.
            if (cardWidth == 0) {
                return;
            }
            float widthRatio = WallpaperSectionView.widthRatio;
            float parentWidth = ((ViewGroup) cardView.getParent()).getMeasuredWidth();

            // Maps the card width onto a 0..1 scale relative to its parent. For example, widthRatio = 0.5,
            // a parent of 1000 and a card of 750 give (750 - 500) / 500 = 0.5.
            float fromScale = ((cardWidth - (parentWidth * widthRatio)) / (parentWidth * (1 - widthRatio)));
            // A value within 5e-4 of 1 counts as already collapsed, so float noise such as 0.9997
            // starts no animation.
            if (Math.abs(fromScale - 1f) < 5e-4f) {
                return;
            }
            if (collapseAnimator != null) {
                return;
            }
            // Animates the scale from its current value to 1 over 200 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(fromScale, 1f);
            animator
                .setDuration(200L)
                .addUpdateListener(
                    new ScaleAnimationUpdater(this, widthRatio, 0));
            animator.addListener(new ResetAnimatorListener(this, 0));
            // Stored so that later offset events skip starting a second collapse while this one is
            // set.
            collapseAnimator = animator;
            animator.start();

        } else if (verticalOffset == 0) {
            View cardView = this.cardView;
            if (cardView == null) {
                return;
            }
            int cardWidth = cardView.getMeasuredWidth();
            if (cardWidth == 0) {
                return;
            }
            float widthRatio = WallpaperSectionView.widthRatio;
            float parentWidth = ((ViewGroup) cardView.getParent()).getMeasuredWidth();
            float fromScale = ((cardWidth - (parentWidth * widthRatio)) / (parentWidth * (1.0f - widthRatio)));
            // Unlike the collapse branch this compares exactly, so any nonzero scale, however
            // small, animates back to 0.
            if (fromScale == 0f) {
                return;
            }
            if (expandAnimator != null) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(fromScale, 0f);
            animator
                .setDuration(200L)
                .addUpdateListener(
                    new ScaleAnimationUpdater(this, widthRatio, 1));
            animator.addListener(new ResetAnimatorListener(this, 1));
            animator.start();
            // Assigned after start, unlike the collapse branch; only later offset events see it.
            expandAnimator = animator;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    public void r(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void release() {
        // Each piece is checked for null because release can run whether or not createSectionView
        // built the controllers.
        SurfaceHostController controller = previewLoader;
        if (controller != null) {
            SurfaceControlViewHost surfaceHost = controller.surfaceHost;
            if (surfaceHost != null) {
                if (UiUtils.atLeast30) {
                    // SurfaceControlViewHost exists only from API 30, but the reference is cleared
                    // on every level.
                    surfaceHost.release();
                }
                controller.surfaceHost = null;
            }
            ImageView imageView = controller.imageView;
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            SharedResourceHolder resources = controller.sharedResources;
            Object callbackKey = controller.callbackKey;
            // The package callback is found by this controller's key in the shared map; because it
            // is removed first, a second release finds nothing to unregister.
            WallpaperPackageCallback packageCallback =
                (WallpaperPackageCallback) ((HashMap) resources.primary).remove(callbackKey);
            if (packageCallback != null) {
                ((LauncherApps) resources.tertiary).unregisterCallback(packageCallback);
            }
        }
        PreviewSurfaceCallback previewController = this.previewController;
        if (previewController != null) {
            h0_2 receiver = previewController.updateReceiver;
            if (receiver != null) {
                // Unregistering a receiver that is not registered throws, so failures are only
                // printed and cleanup continues.
                try {
                    previewController.surfaceView.getContext().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.previewController.cleanUp();
        }
        // Removed last, matching the addObserver in createSectionView.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    public void s(androidx.lifecycle.LifecycleOwner owner) {
    }
}
