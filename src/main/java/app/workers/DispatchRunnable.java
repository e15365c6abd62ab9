/*
 * Packs many unrelated one-shot jobs into a single Runnable: the constructor stores a target
 * object and a job number, and run() casts the target to the type that job expects and acts on it,
 * so a mismatched pair fails with a ClassCastException at run time. Several jobs reach private or
 * package-private members of Android and library classes by name through LibAccess. Some jobs
 * repost this same instance (the slice refresh every 60 s, the theme apply after 500 ms), which is
 * why both fields are final. Numbers 0 to 28 pick explicit jobs; every other value, negatives
 * included, falls to the local wallpaper scan.
 */
package app.workers;

import ads.AdManager;
import ads.AppOpenEventCallback;
import ads.FacebookAd;

import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.slice.widget.SliceView;

import app.adapter.IconPackManager;
import app.callbacks.AnimationStateListener;
import app.gallery.FolderLoadCallback;
import app.gallery.ImageFolder;
import app.launcher.task.SharedHolder;
import app.launcher.ui.MultiCallbackHandler;
import app.picmotion.MotionPlayback;
import registry.PackageRegistry;
import app.theme.IconShapeSaver;
import model.ThemeItem;
import util.DisplayUtil;
import weather.WeatherParser;
import app.worker.DispatchTask;
import app.tasks.LibAccess;

import com.android.customization.model.color.ColorManager;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.spx.egl.MPlayerView;

import iconback.picker.IconBackStore;

import launcher.dispatch.ActionDispatcher;

import util.ReadyFlag;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;

// Runs one of several small jobs on the given target, selected by taskId.
public final class DispatchRunnable implements Runnable {
    /**
     * Job selector read on every run; fixed at construction so a reposted instance repeats the
     * same job.
     */
    public final int taskId;
    /**
     * Object the chosen job works on; each case casts it to a different type, and some cases
     * unwrap a further field from it.
     */
    public final Object target;

    /**
     * Arguments come as (target, job number), the reverse of the field order above.
     */
    public DispatchRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Carousel's update task (constraintlayout 2.1+; the served 2.0.4 has no Carousel):
                // its motion layout goes back to the start.
                ((MotionLayout) this.target).setProgress(0.0f);
                return;
            case 1:
                // The player view is reached through the wrapping task's owner field, not passed
                // in directly.
                MPlayerView mPlayerView = (MPlayerView) ((DispatchTask) this.target).owner;
                // A player is built only once; when one already exists this job does nothing, so
                // repeated runs neither restart nor replace playback.
                if (mPlayerView.mediaPlayer == null) {
                    mPlayerView.mediaPlayer = new MediaPlayer();
                    // Stream type 3 is AudioManager.STREAM_MUSIC.
                    mPlayerView.mediaPlayer.setAudioStreamType(3);
                    mPlayerView.mediaPlayer.setScreenOnWhilePlaying(true);
                    mPlayerView.mediaPlayer.setOnPreparedListener(mPlayerView);
                    mPlayerView.mediaPlayer.setLooping(true);
                    Surface surface;
                    // Wait until the render surface is available
                    while (true) {
                        // Polls every 30 ms and blocks the running thread for as long as the
                        // surface provider has no surface, with no upper bound on the wait.
                        surface = mPlayerView.surfaceProvider.surface;
                        if (surface != null) {
                            break;
                        }
                        try {
                            // An interrupt during the sleep is only printed; the loop keeps
                            // polling afterwards.
                            Thread.sleep(30);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // If the data source cannot be set, the job returns with the new player
                        // kept in the view but never prepared or given a surface.
                        mPlayerView.mediaPlayer.setDataSource(mPlayerView.dataSource);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                    // The surface must be attached before prepareAsync; the view itself is the
                    // prepared listener, so playback starts from its callback.
                    mPlayerView.mediaPlayer.setSurface(surface);
                    mPlayerView.mediaPlayer.prepareAsync();
                    return;
                }
                return;
            case 2:
                // ToolbarActionBar's menu invalidator: populateOptionsMenu is package-private.
                LibAccess.call(this.target.getClass(), "populateOptionsMenu", this.target);
                return;
            case 3:
                // Calls the helper's package-private setDragState with 0, the idle state, ending
                // any drag in progress.
                LibAccess.call(ViewDragHelper.class, "setDragState", this.target, 0);
                return;
            case 4:
                // MediaBrowserServiceCompat.ConnectionRecord (private): its service drops the connection.
                Object connectionTask = this.target;
                // Reads the record's callbacks, then removes the entry keyed by their binder from
                // the owning service's mConnections map, reached through the record's
                // outer-instance field.
                Object callbacks = LibAccess.get(connectionTask.getClass(), "callbacks", connectionTask);
                ((java.util.Map) LibAccess.get(androidx.media.MediaBrowserServiceCompat.class, "mConnections",
                        LibAccess.get(connectionTask.getClass(), "this$0", connectionTask)))
                        .remove(LibAccess.call(callbacks.getClass(), "asBinder", callbacks));
                // Unlike most cases here, nothing is caught: a missing member or a null lookup
                // throws out of run().
                return;
            case 5:
                OverlayService overlayService = (OverlayService) this.target;
                // The window manager is fetched lazily and cached on the service, so later runs
                // reuse it.
                if (overlayService.windowManager == null) {
                    overlayService.windowManager = (WindowManager) overlayService.getSystemService(Context.WINDOW_SERVICE);
                }
                // Removing and re-adding the trigger view puts it back into the window stack with
                // its current layout params; each step is caught separately so a failed removal
                // still lets the add happen.
                if (overlayService.triggerView != null) {
                    try {
                        overlayService.windowManager.removeView(overlayService.triggerView);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        overlayService.windowManager.addView(overlayService.triggerView, overlayService.triggerView.getLayoutParams());
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                // Control center and notification center get the same remove, hide, re-add
                // sequence; either may be null and is then skipped.
                ControlCenterPanel controlCenterPanel = overlayService.controlCenter;
                if (controlCenterPanel != null) {
                    try {
                        controlCenterPanel.windowManager.removeView(controlCenterPanel);
                    } catch (Exception e5) {
                        // the panel may not be attached yet
                    }
                    // Made invisible before it is added again, so it does not flash on screen; the
                    // task posted next runs once the view has been attached.
                    controlCenterPanel.setVisibility(View.INVISIBLE);
                    try {
                        controlCenterPanel.windowManager.addView(controlCenterPanel, controlCenterPanel.getLayoutParams());
                    } catch (Exception e6) {
                        // the panel may already be attached
                    }
                    // Posted through the view so it runs on the UI thread after the add has gone
                    // through.
                    controlCenterPanel.post(new app.tasks.DispatchTask(controlCenterPanel, 15));
                }
                NotificationCenterView notificationCenterView = overlayService.notificationCenter;
                if (notificationCenterView != null) {
                    try {
                        notificationCenterView.windowManager.removeView(notificationCenterView);
                    } catch (Exception e7) {
                        // the view may not be attached yet
                    }
                    notificationCenterView.setVisibility(View.INVISIBLE);
                    try {
                        notificationCenterView.windowManager.addView(notificationCenterView, notificationCenterView.getLayoutParams());
                    } catch (Exception e8) {
                        // the view may already be attached
                    }
                    // Same follow-up pattern as the control center, with a different runnable and
                    // job number.
                    notificationCenterView.post(new app.callbacks2.WallpaperBackgroundRunnable(notificationCenterView, 1));
                    return;
                }
                return;
            case 6:
                ColorManager colorSource = (ColorManager) this.target;
                // Without a shared holder from the registry there is no provider to talk to and
                // the job ends quietly.
                SharedHolder sharedHolder = PackageRegistry.getInstance(colorSource.context).holder;
                if (sharedHolder != null) {
                    // Copies a config value to its preview key: reads "color_cfg" and writes the
                    // same string to "color_cfg_preview".
                    Cursor query = colorSource.resolver.query(sharedHolder.buildUri("color_cfg"), null, null, null, null);
                    if (query != null) {
                        // Only the first column of the first row is used; an empty cursor or empty
                        // string means no write.
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            String string = query.getString(0);
                            if (!TextUtils.isEmpty(string)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("string_value", string);
                                // Update goes through the same resolver with no selection, so the
                                // whole preview entry is replaced.
                                colorSource.resolver.update(sharedHolder.buildUri("color_cfg_preview"), contentValues, null, null);
                            }
                        }
                        // The cursor is closed on every normal path once it was non-null; an
                        // exception from the update would skip the close.
                        query.close();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Rebuilds the ad media view's internal API object in place, keeping the view
                // itself.
                MediaView mediaView = (MediaView) this.target;
                // Old child views are dropped before the new API is attached, so nothing from the
                // previous instance stays drawn.
                mediaView.removeAllViews();
                // (the SDK's members are private/protected: reached by their names)
                LibAccess.set(AdNativeComponentView.class, "mAdComponentViewApi", mediaView, null);
                AdViewConstructorParams params = (AdViewConstructorParams) LibAccess.get(MediaView.class, "mConstructorParams", mediaView);
                // The new API is made with the view's stored constructor params, so it gets the
                // same context as the first one.
                MediaViewApi mediaViewApi = DynamicLoaderFactory.makeLoader(params.getContext()).createMediaViewApi();
                LibAccess.set(MediaView.class, "mMediaViewApi", mediaView, mediaViewApi);
                LibAccess.call(AdNativeComponentView.class, "attachAdComponentViewApi", mediaView, mediaViewApi);
                // Initialization has to come last: the API is stored and attached before it is
                // told which view and params it serves.
                mediaViewApi.initialize(params, mediaView);
                return;
            case 8:
                // Delegates to the pager's static scheduled-task method.
                DraggableGridViewPager.runScheduledTask((DraggableGridViewPager) this.target);
                return;
            case 9:
                IconBackStore iconBackStore = (IconBackStore) this.target;
                // Same copy-to-preview pattern as the color job: "icon_back_name" is read and
                // written as "name" into "icon_back_name_preview".
                if (PackageRegistry.getInstance(iconBackStore.context).holder != null) {
                    // A null cursor returns at once, so there is nothing to close.
                    Cursor query2 = iconBackStore.resolver.query(iconBackStore.provider.storage.buildProviderUri("icon_back_name"), null, null, null, null);
                    if (query2 == null) {
                        return;
                    }
                    // Only a non-empty first value is written.
                    if (query2.getCount() > 0 && query2.moveToFirst()) {
                        String string2 = query2.getString(0);
                        if (!TextUtils.isEmpty(string2)) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("name", string2);
                            iconBackStore.resolver.update(iconBackStore.provider.storage.buildProviderUri("icon_back_name_preview"), contentValues2, null, null);
                        }
                    }
                    // Closed after the optional update; an exception from the update would leave
                    // it open.
                    query2.close();
                    return;
                }
                return;
            case 10:
                FacebookAd facebookAd = (FacebookAd) this.target;
                // Both ad jobs load through the application object held statically by AdManager,
                // not through the target's own context.
                facebookAd.load(AdManager.application);
                return;
            case 11:
                AppOpenEventCallback appOpenEventCallback = (AppOpenEventCallback) this.target;
                // The callback only carries the manager; the load is started on that manager.
                appOpenEventCallback.manager.load(AdManager.application);
                return;
            case 12:
                ((ReadyFlag) this.target).ready = true;
                // Setting the flag is the whole job; whatever polls it sees it on its next check.
                return;
            case 13:
                IconPackManager iconPackManager = (IconPackManager) this.target;
                // Commits the pending choice: the selected pack becomes the applied one by
                // reference, not by copy.
                iconPackManager.appliedPack = iconPackManager.selectedPack;
                return;
            case 14:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND; it applies to the running thread and
                // remains after the wrapped runnable returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 15:
                // Glide's ActiveResources (package-private): releases each cleared resource.
                Object packageRegistry = this.target;
                // Designed for a dedicated thread: it does not return until that thread is
                // interrupted.
                while (true) {
                    try {
                        // ReferenceQueue.remove() blocks until a tracked reference is enqueued,
                        // then each one is released. This loop exits only when the thread is
                        // interrupted. The interrupt flag is restored, not consumed.
                        LibAccess.call(packageRegistry.getClass(), "cleanupActiveReference", packageRegistry,
                                ((ReferenceQueue) LibAccess.get(packageRegistry.getClass(), "resourceReferenceQueue", packageRegistry)).remove());
                    } catch (InterruptedException e9) {
                        // Restoring the flag lets the caller see the interrupt after this job
                        // returns.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 16:
                ((RippleView) this.target).invalidate();
                return;
            case 17:
                // The guide view is reached through the listener's target field.
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) ((AnimationStateListener) this.target).target;
                // Each run starts the animation once more and counts down; with remainingRepeats
                // at 2, two more runs start it and the third does nothing.
                if (guideSetDefaultView.remainingRepeats != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    // The count drops even when no animator set exists, so a missing set still
                    // uses up a repeat.
                    guideSetDefaultView.remainingRepeats--;
                    return;
                }
                return;
            case 18:
                PicMotionActivity picMotionActivity = (PicMotionActivity) this.target;
                // The bar is moved to the player's current real time only while the bar reports
                // state 1.
                if (picMotionActivity.playback.progressBar.getState() == 1) {
                    MotionPlayback motionPlayback = picMotionActivity.playback;
                    motionPlayback.progressBar.setProgress(motionPlayback.player.getCurrentRealTime());
                }
                // The updater is reposted every 300 ms whatever the state, so the polling goes on
                // until the handler's callbacks are removed.
                picMotionActivity.handler.postDelayed(picMotionActivity.progressUpdater, 300);
                return;
            case 19:
                SliceView sliceView = (SliceView) this.target;
                e2.g_2 sliceContent = sliceView.e;
                // Content is refreshed only when present and its check passes.
                if (sliceContent != null && sliceContent.a()) {
                    sliceView.b.setShowLastUpdated(true);
                    sliceView.b.setSliceContent(sliceView.a);
                }
                // Reposts this same instance after 60000 ms, so the check repeats every minute
                // until it is removed from that handler.
                sliceView.d.postDelayed(this, 60000);
                return;
            case 20:
                IconShapeSaver iconShapeSaver = (IconShapeSaver) this.target;
                if (PackageRegistry.getInstance(iconShapeSaver.context).holder != null) {
                    Cursor query3 = iconShapeSaver.resolver.query(iconShapeSaver.shapeProvider.store.buildProviderUri("icon_shape_name"), null, null, null, null);
                    if (query3 == null) {
                        return;
                    }
                    if (query3.getCount() > 0 && query3.moveToFirst()) {
                        String string3 = query3.getString(0);
                        if (!TextUtils.isEmpty(string3)) {
                            ContentValues contentValues3 = new ContentValues();
                            contentValues3.put("name", string3);
                            iconShapeSaver.resolver.update(iconShapeSaver.shapeProvider.store.buildProviderUri("icon_shape_name_preview"), contentValues3, null, null);
                        }
                    }
                    query3.close();
                    return;
                }
                return;
            case 21:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                // Moving the panel down by its own height puts it just below its resting place,
                // ready to slide back in.
                imageSelectorActivity.folderPanel.setTranslationY((float) imageSelectorActivity.folderPanel.getHeight());
                // Hidden after moving, so a later show can animate from the offset position.
                imageSelectorActivity.folderPanel.setVisibility(View.GONE);
                return;
            case 22:
            case 23:
                FolderLoadCallback loader = (FolderLoadCallback) this.target;
                // Jobs 22 and 23 both land here; with no folders loaded nothing changes.
                if (loader.activity.folders != null && !loader.activity.folders.isEmpty()) {
                    ImageSelectorActivity.updateFolderList(loader.activity);
                    ImageSelectorActivity imageSelectorActivity2 = loader.activity;
                    // Always opens the first folder in the list after the list view has been
                    // refreshed.
                    imageSelectorActivity2.selectFolder((ImageFolder) imageSelectorActivity2.folders.get(0));
                    return;
                }
                return;
            case 24:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.target;
                // Nothing happens when the video selector has no folders.
                if (!(((VideoSelectorActivity) actionDispatcher.target).folders == null || ((VideoSelectorActivity) actionDispatcher.target).folders.isEmpty())) {
                    VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) actionDispatcher.target;
                    if (videoSelectorActivity.folders == null || videoSelectorActivity.folders.isEmpty()) {
                        new LinearLayoutManager(videoSelectorActivity);
                        throw null;
                    }
                    ImageFolder firstFolder = (ImageFolder) videoSelectorActivity.folders.get(0);
                }
                return;
            case 25:
                MineThemeTabView mineThemeView = (MineThemeTabView) this.target;
                // The theme to apply is always the one at index 1 of the themes list.
                ThemeItem selectedTheme = (ThemeItem) mineThemeView.themes.get(1);
                String packageName = selectedTheme.packageName;
                Context context = mineThemeView.context;
                // Apply the theme's wallpaper first, then run again to apply the theme itself
                boolean wallpaperSet = false;
                try {
                    // Flag 2 is CONTEXT_IGNORE_SECURITY, needed to read resources of another
                    // installed theme package.
                    Resources resources = context.createPackageContext(packageName, 2).getResources();
                    // The theme's "theme_wallpaper" string holds the name of a drawable, which is
                    // then looked up in the same package.
                    int identifier = resources.getIdentifier("theme_wallpaper", "string", packageName);
                    if (identifier > 0) {
                        // An id of 0 from getIdentifier means the resource is missing, hence the >
                        // 0 checks.
                        int identifier2 = resources.getIdentifier(resources.getString(identifier), "drawable", packageName);
                        // The attached flag doubles as a pass marker: on the second pass it is
                        // true, so the wallpaper is not set again.
                        if (identifier2 > 0 && !mineThemeView.attached) {
                            com.welrovan.os14.launcher.util.UIUtil.setWallpaperByResId(context, resources, identifier2);
                            wallpaperSet = true;
                        }
                    }
                } catch (Exception e32) {
                    e32.printStackTrace();
                }
                // First pass: the wallpaper was set, so the flag is raised and the job reruns in
                // 500 ms to apply the theme itself.
                if (wallpaperSet) {
                    mineThemeView.attached = true;
                    // Reposts this same instance, which brings the run back into this case.
                    mineThemeView.postDelayed(this, 500);
                    return;
                }
                // Second pass, or a theme without a wallpaper: the flag is reset for the next
                // apply.
                mineThemeView.attached = false;
                try {
                    // A null apply package is only logged; without one the selection state is left
                    // untouched.
                    if (mineThemeView.applyPackage == null) {
                        MobclickThemeReceiver.logEvent(mineThemeView.context, "applyTheme_mApplyThemePkg_is_null");
                    }
                    String appliedPackage = mineThemeView.applyPackage;
                    if (appliedPackage != null) {
                        // The apply broadcast goes to this app's own package only, and only when
                        // the theme differs from the applied one.
                        if (!appliedPackage.equals(selectedTheme.packageName)) {
                            Intent intent = new Intent(mineThemeView.context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", selectedTheme.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", selectedTheme.name);
                            intent.setPackage(mineThemeView.context.getPackageName());
                            mineThemeView.context.sendBroadcast(intent);
                        }
                        // Finds the list position of the theme applied so far; a package not in
                        // the map falls back to position 1.
                        int position = mineThemeView.indexByPackage.get(mineThemeView.applyPackage) == null ? 1 : ((Integer) mineThemeView.indexByPackage.get(mineThemeView.applyPackage)).intValue();
                        ((ThemeItem) mineThemeView.themes.get(position)).selected = false;
                        // Selection moves to the new theme: old entry cleared, new package
                        // recorded, new entry marked.
                        mineThemeView.applyPackage = selectedTheme.packageName;
                        selectedTheme.selected = true;
                    }
                } catch (Exception e33) {
                    MobclickThemeReceiver.logEvent(mineThemeView.context, "applyTheme_run_ex");
                }
                // Refresh runs on every apply pass that gets here, including after a caught
                // exception.
                mineThemeView.refresh();
                return;
            case 26:
                MineWallpaperView mineWallpaperView = (MineWallpaperView) this.target;
                // The list is emptied in place, or created when null, so later code never sees
                // null.
                ArrayList arrayList = mineWallpaperView.themeItems;
                if (arrayList != null) {
                    arrayList.clear();
                } else {
                    mineWallpaperView.themeItems = new ArrayList();
                }
                // Each item's theme wallpaper is written to its cachedPath using the same resource
                // lookup as the apply job.
                Iterator it = mineWallpaperView.themeItems.iterator();
                while (it.hasNext()) {
                    ThemeItem themeItem = (ThemeItem) it.next();
                    InputStream openRawResource = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        Resources resources2 = mineWallpaperView.getContext().createPackageContext(themeItem.packageName, 2).getResources();
                        int identifier3 = resources2.getIdentifier("theme_wallpaper", "string", themeItem.packageName);
                        if (identifier3 > 0) {
                            int identifier4 = resources2.getIdentifier(resources2.getString(identifier3), "drawable", themeItem.packageName);
                            if (identifier4 > 0) {
                                openRawResource = resources2.openRawResource(identifier4);
                                fileOutputStream = new FileOutputStream(new File(themeItem.cachedPath));
                                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                                // While at least 1024 bytes report as available, one byte is
                                // copied per step; the loop after it copies the rest until read
                                // returns -1.
                                while (openRawResource.available() >= 1024) {
                                    bufferedOutputStream.write(openRawResource.read());
                                }
                                while (true) {
                                    int read = openRawResource.read();
                                    if (read == -1) {
                                        break;
                                    }
                                    bufferedOutputStream.write(read);
                                }
                            }
                        }
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    } finally {
                        // All three streams are closed through the helper whether the copy worked
                        // or not.
                        WeatherParser.close(openRawResource);
                        WeatherParser.close(bufferedOutputStream);
                        WeatherParser.close(fileOutputStream);
                    }
                }
                return;
            case 27:
                ((com.welrovan.theme.store.RippleView) this.target).invalidate();
                return;
            case 28:
                // The activity is reached through the handler's target field.
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) ((MultiCallbackHandler) this.target).target;
                String[] previewFileNames = ThemeApplyActivity.PREVIEW_FILE_NAMES;
                // Closing the apply dialog is the only effect of this job.
                themeApplyActivity.dismissApplyDialog();
                return;
            default:
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) this.target;
                // Rebuilds the list of local themes from scratch on every run.
                ArrayList arrayList2 = wallpaperLocalView.localItems;
                if (arrayList2 != null) {
                    arrayList2.clear();
                } else {
                    wallpaperLocalView.localItems = new ArrayList();
                }
                try {
                    // Collects packages answering five known launcher-theme intents;
                    // addResolvedPackages is handed the package manager and each query result.
                    PackageManager packageManager = wallpaperLocalView.getContext().getPackageManager();
                    // One try covers all five queries, so an error or OutOfMemoryError in one
                    // skips the rest while packages already added stay.
                    wallpaperLocalView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    wallpaperLocalView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    wallpaperLocalView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    // The last two sources are matched by MAIN action plus a category instead of
                    // by their own action.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    wallpaperLocalView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(intent, 0));
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.addCategory("com.anddoes.launcher.THEME");
                    wallpaperLocalView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(intent2, 0));
                } catch (Exception | OutOfMemoryError e11) {
                    // theme sources that cannot be queried are skipped
                }
                // Every collected item then gets its wallpaper copied to its cachedPath, as in job
                // 26.
                Iterator it2 = wallpaperLocalView.localItems.iterator();
                while (it2.hasNext()) {
                    ThemeItem themeItem2 = (ThemeItem) it2.next();
                    InputStream openRawResource2 = null;
                    FileOutputStream fileOutputStream2 = null;
                    BufferedOutputStream bufferedOutputStream2 = null;
                    try {
                        // Flag 2 again allows reading the other package's resources; a failure for
                        // one item is printed and the loop moves to the next.
                        Resources resources3 = wallpaperLocalView.getContext().createPackageContext(themeItem2.packageName, 2).getResources();
                        int identifier5 = resources3.getIdentifier("theme_wallpaper", "string", themeItem2.packageName);
                        if (identifier5 > 0) {
                            int identifier6 = resources3.getIdentifier(resources3.getString(identifier5), "drawable", themeItem2.packageName);
                            if (identifier6 > 0) {
                                openRawResource2 = resources3.openRawResource(identifier6);
                                // The target file is created or overwritten at the item's
                                // cachedPath.
                                fileOutputStream2 = new FileOutputStream(new File(themeItem2.cachedPath));
                                bufferedOutputStream2 = new BufferedOutputStream(fileOutputStream2);
                                // Bytes are copied one at a time through the buffered stream,
                                // first while 1024 or more are available.
                                while (openRawResource2.available() >= 1024) {
                                    bufferedOutputStream2.write(openRawResource2.read());
                                }
                                // Copies the remaining bytes until end of stream.
                                while (true) {
                                    int read2 = openRawResource2.read();
                                    if (read2 == -1) {
                                        break;
                                    }
                                    bufferedOutputStream2.write(read2);
                                }
                            }
                        }
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    } finally {
                        // Each stream is closed through the helper even when it is still null.
                        WeatherParser.close(openRawResource2);
                        WeatherParser.close(bufferedOutputStream2);
                        WeatherParser.close(fileOutputStream2);
                    }
                }
                return;
        }
    }
}
