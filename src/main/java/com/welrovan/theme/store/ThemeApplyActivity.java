/*
 * Shows the detail screen for a theme already on the device and lets the user apply, like or
 * uninstall it. onCreate reads the ThemeItem, list position and backdrop colour from the starting
 * intent, reconciles the stored like count and sizes the preview from the screen height. It then
 * calls addPreviewItem before loadPreview, because loadPreview draws into the ImageView that
 * addPreviewItem inflates. loadPreview picks its source by theme kind: a drawable from an
 * installed package (cached per package name), a Glide load of a zip theme's image or URLs, or a
 * bundled drawable. onClick applies a theme through a broadcast plus a background wallpaper task,
 * or through a delayed runnable, and onGlobalLayout keeps the preview size in step with later
 * layout passes.
 */
package com.welrovan.theme.store;

import app.worker.DispatchTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.b_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.ThemeUtils;

import theme.ThemePaths;

import app.launcher.ui.MultiCallbackHandler;
import app.launcher.ui.ThemeApplyRunnable;

import java.util.ArrayList;
import java.util.HashMap;

import model.ThemeItem;

import util.DisplayUtil;
import repository.WallpaperRepository;

import app.drawable.PlaceholderDrawable;
import app.theme.util.LiveEffectHelper;
import helper.AppInstallHelper;
import tasks.BackgroundTaskRunner;

public class ThemeApplyActivity extends AppCompatActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Preview names, tried in this order as drawable names in a theme package; the first also
     * names a string resource that may hold the drawable's real name.
     */
    public static final String[] PREVIEW_FILE_NAMES = {"theme_preview1", "theme_preview", "preview", "preview1", "themepreview"};
    public RelativeLayout blurTarget;
    public int likeCount;
    /**
     * True when the theme supplies tall previews; it selects the 0.42 width factor and 2.1667
     * height ratio instead of 0.52 and 1.7778.
     */
    public boolean tallPreview = false;
    public TextView countView;
    public View backButton;
    /**
     * Maps a package name to a one-element Bitmap array holding its preview, so a decoded image is
     * reused instead of decoded again.
     */
    public HashMap bitmapCache;
    /**
     * Package names whose cached bitmap is the app icon rather than a preview; loadPreview shows
     * these centred on a solid backdrop instead of stretched.
     */
    public ArrayList iconPackages;
    /**
     * List position from the starting intent, sent back in the apply and uninstall broadcasts.
     */
    public int index;
    public FrameLayout contentFrame;
    public boolean zipStream = false;
    /**
     * Whether the user has liked this theme, as stored by ThemeUtils; copied into
     * themeData.isLiked and chooses the like icon.
     */
    public boolean likedHint;
    /**
     * Stays false until the first frame has been posted, so onGlobalLayout ignores the passes
     * caused by onCreate's own setup.
     */
    public boolean layoutReady = false;
    /** Set while a theme's wallpaper is being set, before the theme itself is applied. */
    public boolean loading;
    public PackageManager packageManager;
    public LinearLayout likeContainer;
    public ProgressDialog progressDialog;
    public ImageView previewImage;
    public TextView nameView;
    public Button applyButton;
    public LinearLayout previewContainer;
    public View previewItemView;
    /**
     * Fill colour for the backdrop behind icon previews, from the intent extra theme_icon_bg_color
     * with a fixed default.
     */
    public int iconBackgroundColor;
    public TextView titleView;
    public ImageView statusIcon;
    public ImageView uninstallButton;
    public ThemeItem themeData;
    /**
     * Always three slots, filled from the theme's preview list in onCreate; slots without a URL
     * stay null.
     */
    public String[] previewUrls;
    /**
     * Derived from the screen height minus 74 dp, 48 dp and, when present, the navigation bar;
     * previewWidth is a fraction of it.
     */
    public int availableWidth;
    public int previewWidth;

    /**
     * Does nothing unless onClick created an apply dialog; otherwise closes it, tells the user the
     * theme is applied and shows an interstitial ad over the decor view.
     */
    public final void dismissApplyDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            Toast.makeText(this, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT).show();
            com.welrovan.os14.launcher.util.AppUtil.showInterstitialAd(this, (android.view.ViewGroup) getWindow().getDecorView());
        }
    }

    /**
     * Inflates the single preview cell and sizes its image from previewWidth: width adds 14 dp,
     * height is previewWidth times the aspect ratio plus 40 dp. With previewWidth 913 and 14 dp
     * taken as 28 px, a normal preview gets width 941 and height 1623 plus 80, which is 1703.
     */
    public final void addPreviewItem() {
        previewItemView = View.inflate(this, 2131559194, null);
        previewImage = previewItemView.findViewById(2131364363);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
        lp.width = previewWidth + DisplayUtil.dpToPx(this, 14.0f);
        lp.height = (int) (previewWidth * (tallPreview ? 2.1667 : 1.7778)) + DisplayUtil.dpToPx(this, 40.0f);
        previewImage.setLayoutParams(lp);
        previewContainer.addView(previewItemView);
    }

    /**
     * Fills previewImage according to the theme kind; the cell created by addPreviewItem must
     * already exist.
     */
    public final void loadPreview() {
        if (!themeData.isZipTheme) {
            String pn = themeData.packageName;
            Bitmap[] bitmaps = (Bitmap[]) bitmapCache.get(pn);
            Bitmap bm = null;
            Context pkgCtx = null;
            // First visit for this package: open its context to read its resources, falling back
            // to this activity's own resources when the package is not found, and reserve a cache
            // slot.
            if (bitmaps == null) {
                try {
                    pkgCtx = createPackageContext(pn, 2);
                } catch (PackageManager.NameNotFoundException ignored) {
                    pkgCtx = this;
                }
                if (pkgCtx == null) {
                    bm = null;
                } else {
                    bitmaps = new Bitmap[1];
                    bitmapCache.put(pn, bitmaps);
                }
            }
            if (bitmaps != null) {
                // Decodes only while the slot is still empty, through LiveEffectHelper with
                // previewWidth and availableWidth.
                if (bitmaps[0] == null) {
                    Resources themeRes = pkgCtx.getResources();
                    String pkgName = pkgCtx.getPackageName();
                    // The theme may name its preview drawable in a string resource; otherwise try the usual names
                    int idx = themeRes.getIdentifier(PREVIEW_FILE_NAMES[0], "string", pkgName);
                    int resId = 0;
                    if (idx > 0) {
                        String drawableName = themeRes.getString(idx);
                        resId = themeRes.getIdentifier(drawableName, "drawable", pkgName);
                    }
                    if (resId == 0) {
                        // For example, a package that has only a drawable named preview misses
                        // theme_preview1 and theme_preview and stops at the third name.
                        for (int j = 0; j < PREVIEW_FILE_NAMES.length; ++j) {
                            resId = themeRes.getIdentifier(PREVIEW_FILE_NAMES[j], "drawable", pkgName);
                            if (resId > 0) break;
                        }
                    }
                    bitmaps[0] = LiveEffectHelper.decodeSampledBitmap(themeRes, resId, previewWidth, availableWidth);
                }
                bm = bitmaps[0];
            }
            previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A cached app icon (marked in iconPackages) is centred over a 200 by 800 bitmap
            // filled with iconBackgroundColor, which serves as the blurred backdrop; a real
            // preview fills the cell and is itself used as the backdrop.
            if (bm != null) {
                if (iconPackages.contains(themeData.packageName)) {
                    previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    previewImage.setImageBitmap(bm);
                    Bitmap blurBackground = Bitmap.createBitmap(200, 800, Bitmap.Config.ARGB_8888);
                    blurBackground.eraseColor(iconBackgroundColor);
                    AppInstallHelper.setBlurBackground(blurBackground, blurTarget);
                } else {
                    previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    previewImage.setImageBitmap(bm);
                    AppInstallHelper.setBlurBackground(bm, blurTarget);
                }
            } else if (packageManager != null) {
                try {
                    PackageItemInfo appInfo = packageManager.getPackageInfo(themeData.packageName, 0).applicationInfo;
                    if (appInfo != null) {
                        Drawable icon = appInfo.loadIcon(packageManager);
                        if (icon != null) {
                            previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            Bitmap blurBackground = Bitmap.createBitmap(200, 800, Bitmap.Config.ARGB_8888);
                            blurBackground.eraseColor(iconBackgroundColor);
                            AppInstallHelper.setBlurBackground(blurBackground, blurTarget);
                            previewImage.setImageDrawable(icon);
                            // Only bitmap icons can be cached; caching them and recording the
                            // package makes the next call for this package take the icon branch
                            // above without querying PackageManager again.
                            if (icon instanceof BitmapDrawable) {
                                bm = ((BitmapDrawable) icon).getBitmap();
                                Bitmap[] bitmaps2 = new Bitmap[1];
                                bitmaps2[0] = bm;
                                bitmapCache.put(themeData.packageName, bitmaps2);
                                iconPackages.add(themeData.packageName);
                            }
                        } else {
                            previewImage.setImageDrawable(new PlaceholderDrawable(this));
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                previewImage.setImageDrawable(new PlaceholderDrawable(this));
            }
        } else if (themeData.previewImage != null) {
            RequestBuilder glide = (RequestBuilder) Glide.with(this).load(themeData.previewImage).placeholder(new PlaceholderDrawable(this));
            Priority priority = Priority.HIGH;
            RequestBuilder finalRequest = (RequestBuilder) glide.priority(priority);
            ImageView imageView = previewImage;
            finalRequest.into(imageView);
        } else if (!TextUtils.equals("com.oro.launcher.Native", themeData.packageName) &&
                !TextUtils.equals("com.oro.launcher.color_theme", themeData.packageName)) {
            for (int i = 0; i < previewUrls.length; i++) {
                String url = previewUrls[i];
                try {
                    View itemView = View.inflate(this, 2131559194, null);
                    ImageView img = itemView.findViewById(2131364363);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    lp.width = previewWidth + DisplayUtil.dpToPx(this, 14.0f);
                    lp.height = (int) (previewWidth * (tallPreview ? 2.1667 : 1.7778)) + DisplayUtil.dpToPx(this, 40.0f);
                    img.setLayoutParams(lp);
                    RequestBuilder request = (RequestBuilder) Glide.with(this).load(url).placeholder(new PlaceholderDrawable(this.getApplicationContext()));
                    request.into(img);
                    previewContainer.addView(itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Only the Native package maps to the bundled drawable theme_preview_native; for the
            // other checked package resId stays -1 and nothing is loaded.
            try {
                previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
                String pn = themeData.packageName;
                int resId = -1;
                if (pn.equals("com.oro.launcher.Native")) {
                    resId = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                }
                if (resId != -1) {
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(this).load(resId).placeholder(new PlaceholderDrawable(this)))
                            .priority(Priority.HIGH);
                    ImageView target = previewImage;
                    request.into(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on the clicked view's id: the back button closes the screen, the apply button
     * applies the theme, and the uninstall button asks for removal.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == 2131362705) {
            finish();
            return;
        }
        if (v.getId() == 2131364351) {
            int i = index;
            // A theme that is already selected is not applied again; the user only sees the
            // applied message.
            if (themeData.selected) {
                Toast.makeText(this, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT).show();
            } else {
                MobclickThemeReceiver.sendEvent(this, "theme_mine_click_apply_theme");
                // The dialog stays up until dismissApplyDialog runs; in this method that happens
                // only when no wallpaper file is found or the fallback lookup throws.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.applying_theme));
                progressDialog.show();
                // Zip themes: the applied package and name are saved and the item is marked
                // selected, then an ACTION_APPLY_THEME broadcast, prefixed with this app's package
                // and limited to it by setPackage, carries the theme and its position.
                if (themeData.isZipTheme) {
                    ThemeUtils.setAppliedThemePackage(this, themeData.packageName);
                    ThemeUtils.setAppliedThemeName(this, themeData.name);
                    themeData.selected = true;
                    String fileName = themeData.name;
                    Intent applyIntent = new Intent(getPackageName() + "." + "ACTION_APPLY_THEME");
                    applyIntent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                    applyIntent.putExtra("EXTRA_THEME_PKG", themeData.packageName);
                    applyIntent.putExtra("EXTRA_THEME_NAME", themeData.name);
                    applyIntent.putExtra("theme_data", themeData);
                    applyIntent.putExtra("position", i);
                    applyIntent.setPackage(getPackageName());
                    sendBroadcast(applyIntent);
                    // The wallpaper is wallpaper.jpg in a folder named by the trimmed theme name,
                    // looked up first under ThemePaths.themePath and then under .ThemePlay on
                    // external storage; the first that exists goes to a background DispatchTask
                    // with a MultiCallbackHandler. A theme named ' Ocean ' uses the folder
                    // 'Ocean'.
                    String themeFolder = themeData.name.trim();
                    String wallpaperPath = ThemePaths.themePath + themeFolder + "/wallpaper.jpg";
                    if (ThemePaths.exists(wallpaperPath)) {
                        BackgroundTaskRunner.execute(new DispatchTask(18, this, wallpaperPath),
                                new MultiCallbackHandler(this, 0));
                    } else {
                        try {
                            String fallbackPath = Environment.getExternalStorageDirectory() + "/.ThemePlay/" + themeFolder + "/wallpaper.jpg";
                            if (!ThemePaths.exists(fallbackPath)) {
                                dismissApplyDialog();
                                return;
                            }
                            BackgroundTaskRunner.execute(new DispatchTask(18, this, fallbackPath),
                                    new MultiCallbackHandler(this, 0));
                        } catch (Exception e) {
                            dismissApplyDialog();
                        }
                    }
                } else {
                    // Installed package themes are applied by ThemeApplyRunnable, posted 100 ms
                    // later on the decor view's handler after the dialog is shown.
                    Runnable applyRunnable = new ThemeApplyRunnable(i, 2, this);
                    View decorView = getWindow().getDecorView();
                    Handler handler = decorView.getHandler();
                    handler.postDelayed(applyRunnable, 100);
                }
            }
            return;
        }
        // Uninstall is only requested for a theme whose package is not this app, matching onCreate
        // where the button is hidden for it; the uninstall_theme broadcast carries position,
        // package and name, and the screen closes.
        if (v.getId() == 2131362491) {
            ThemeItem item = themeData;
            String pn = item.packageName;
            String name = item.name;
            if (!TextUtils.equals(getPackageName(), pn)) {
                Intent uninstallIntent = new Intent("uninstall_theme");
                uninstallIntent.putExtra("uninstall_position", index);
                uninstallIntent.putExtra("uninstall_pkg", pn);
                uninstallIntent.putExtra("uninstall_name", name);
                uninstallIntent.setPackage(getPackageName());
                sendBroadcast(uninstallIntent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (BackgroundTaskRunner.screenHeight == 0) {
            BackgroundTaskRunner.initScreenSize(this);
        }
        WallpaperRepository.init();
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131559184);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout headerLayout = this.findViewById(2131364601);
        titleView = this.findViewById(2131364603);
        previewContainer = this.findViewById(2131364364);
        nameView = this.findViewById(2131364359);
        statusIcon = this.findViewById(2131362915);
        countView = this.findViewById(2131364357);
        applyButton = this.findViewById(2131364351);
        backButton = this.findViewById(2131362705);
        likeContainer = this.findViewById(2131364355);
        blurTarget = (RelativeLayout) this.findViewById(R.id.dimensions);
        uninstallButton = (ImageView) findViewById(2131362491);
        bitmapCache = new HashMap();
        iconPackages = new ArrayList();
        packageManager = getPackageManager();
        Intent startIntent = this.getIntent();
        // The theme_data extra must be present, since themeData is dereferenced right away.
        themeData = (ThemeItem) startIntent.getSerializableExtra("theme_data");
        index = startIntent.getIntExtra("position", 0);
        iconBackgroundColor = startIntent.getIntExtra("theme_icon_bg_color", -9122305);
        titleView.setText(themeData.name);
        nameView.setText(themeData.name);
        previewUrls = new String[3];
        if (!TextUtils.equals(getPackageName(), themeData.packageName)) {
            uninstallButton.setVisibility(View.VISIBLE);
        } else {
            uninstallButton.setVisibility(View.INVISIBLE);
        }
        ArrayList imageUrls;
        // Tall previews win when the theme has any; otherwise the normal list is used.
        if (LiveEffectHelper.isNotEmpty(themeData.previewsTall)) {
            imageUrls = new ArrayList(themeData.previewsTall);
            tallPreview = true;
        } else {
            imageUrls = new ArrayList(themeData.previews);
            tallPreview = false;
        }
        // The first entry is skipped; up to three following entries become previews
        for (int i = 0; i < 3 && i < imageUrls.size() - 1; i = (i = i) + 1) {
            // For example, [a, b, c, d, e] gives previewUrls [b, c, d], and [a, b] gives [b, null,
            // null]; an empty string leaves its slot null.
            if (!TextUtils.isEmpty((CharSequence) imageUrls.get(i + 1))) {
                previewUrls[i] = (String) imageUrls.get(i + 1);
            }
        }
        // Themes with a zipUrl keep their likes under the theme name, other themes under the
        // package name.
        String localInstallKey = themeData.zipUrl;
        if (localInstallKey != null) {
            String themeName = themeData.name;
            this.likeCount = ThemeUtils.getLikeCount(this, themeData.likeCount, themeName);
            likedHint = ThemeUtils.isLiked(this, themeData.name);
        } else {
            String pkgName = themeData.packageName;
            this.likeCount = ThemeUtils.getLikeCount(this, themeData.likeCount, pkgName);
            likedHint = ThemeUtils.isLiked(this, themeData.packageName);
        }
        localInstallKey = themeData.zipUrl;
        if (localInstallKey != null) {
            // The stored count may be at most one above the server count, the user's own like;
            // anything else is reset to the server count and saved. With a server count of 50, a
            // stored 51 stays, while 53 or 48 become 50.
            int diff = likeCount - themeData.likeCount;
            if (diff > 1 || diff < 0) {
                likeCount = themeData.likeCount;
                ThemeUtils.setLikeCount(this, likeCount, themeData.name);
            }
        } else {
            int diff = likeCount - themeData.likeCount;
            if (diff > 1 || diff < 0) {
                likeCount = themeData.likeCount;
                ThemeUtils.setLikeCount(this, likeCount, themeData.packageName);
            }
        }
        countView.setText("" + likeCount);
        localInstallKey = themeData.zipUrl;
        // For non-zip themes a negative server like count hides the counter; zip themes always
        // show it.
        if (localInstallKey == null) {
            if (themeData.likeCount >= 0) {
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
        } else {
            countView.setVisibility(View.VISIBLE);
        }
        themeData.isLiked = likedHint;
        if (likedHint) {
            statusIcon.setImageResource(R.drawable.ic_like2);
        } else {
            statusIcon.setImageResource(R.drawable.ic_like);
        }
        likeContainer.setOnClickListener(new b_2(this, 16));
        // Same computation as onGlobalLayout. With screenHeight 2000, no navigation bar and 74 dp
        // plus 48 dp taken as 244 px, availableWidth is 1756, so previewWidth is 913 for normal
        // previews or 737 for tall ones.
        if (DisplayUtil.hasNavigationBar(getWindowManager())) {
            availableWidth = BackgroundTaskRunner.screenHeight - DisplayUtil.dpToPx(this, 74.0f) -
                    DisplayUtil.dpToPx(this, 48.0f) - DisplayUtil.getNavigationBarHeight(getResources());
        } else {
            availableWidth = BackgroundTaskRunner.screenHeight - DisplayUtil.dpToPx(this, 74.0f) -
                    DisplayUtil.dpToPx(this, 48.0f);
        }
        if (tallPreview) {
            previewWidth = (int) (availableWidth * 0.42);
        } else {
            previewWidth = (int) (availableWidth * 0.52);
        }
        // A failure while building or loading the preview is logged so the rest of the screen
        // still gets its listeners.
        try {
            addPreviewItem();
            loadPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        uninstallButton.setOnClickListener(this);
        contentFrame = findViewById(android.R.id.content);
        // Once laid out, each global layout pass resizes the preview.
        contentFrame.post(() -> layoutReady = true);
        // Removed again in onDestroy.
        contentFrame.getViewTreeObserver().addOnGlobalLayoutListener(this);
        MobclickThemeReceiver.sendEvent(this.getApplicationContext(), "theme_click_theme_to_detail");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the layout listener registered in onCreate so no later layout pass calls back
        // into a destroyed activity.
        contentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // Skips passes before the first frame and while no preview cell exists.
        if (!layoutReady) return;
        if (previewImage == null) return;

        if (DisplayUtil.hasNavigationBar(getWindowManager())) {
            availableWidth = BackgroundTaskRunner.screenHeight - DisplayUtil.dpToPx(this, 74.0f)
                    - DisplayUtil.dpToPx(this, 48.0f) - DisplayUtil.getNavigationBarHeight(getResources());
        } else {
            availableWidth = BackgroundTaskRunner.screenHeight - DisplayUtil.dpToPx(this, 74.0f)
                    - DisplayUtil.dpToPx(this, 48.0f);
        }
        previewWidth = tallPreview ? (int) (availableWidth * 0.42) : (int) (availableWidth * 0.52);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                previewImage.getLayoutParams();
        int width = previewWidth + DisplayUtil.dpToPx(this, 14.0f);
        int height = (int) (previewWidth * (tallPreview ? 2.1667 : 1.7778))
                + DisplayUtil.dpToPx(this, 40.0f);
        // Setting the same size again requests another layout, and so another pass, without end.
        if (lp.width == width && lp.height == height) return;
        lp.width = width;
        lp.height = height;
        previewImage.setLayoutParams(lp);
    }
}
