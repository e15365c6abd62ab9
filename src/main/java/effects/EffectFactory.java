/*
 * Builds one live-wallpaper effect object from an integer kind index and a LiveEffectItem, all
 * inside the constructor, and exposes the result through the public effect field. Each switch case
 * creates the effect, fills its fields with built-in defaults, then overrides them from the item
 * or, where the item asks for it, from ConfigInit preferences. Most cases also load bitmaps, video
 * files or JSON config from resources, files or a content Uri. The order value is copied from the
 * item, except kind 8, which forces it to 40. Indexes with no case, such as 14, leave effect null.
 */
package effects;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.BaseConfigItem;
import com.liveeffectlib.FootItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.blooba.WaterDropItem;
import com.liveeffectlib.finger.FingerItem;
import com.liveeffectlib.footprint.FootPrintItem;
import com.liveeffectlib.newtoncradle.NewtonCradleItem;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.picmotion.PicMotionItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.video.VideoItem;

import anim.BreathCurve;
import anim.MultiInterpolator;
import basic.BasicEffect;
import baseconfig.BaseConfigEffect;
import mathutil.MathUtils2;
import display.DisplayHelper;
import finger.FingerEffect;
import footprint.FootPrintEffect;
import gl.FloatBuffers;
import helper.AppInstallHelper;
import newtoncradle.NewtonCradleEffect;
import parallax.ParallaxEffect;
import picmotion.PicMotionEffect;
import picmotion.PicMotionPoint;
import placeholder.PlaceholderEffect;
import app.rgblight.BreathLightView;
import app.rgblight.RgbLightRing;
import app.launcher.task.ConfigInit;
import simple.SimpleEffect;
import state.PointState;
import app.theme.util.LiveEffectHelper;
import video.VideoEffect;
import video.VideoLoopEffect;
import video.VideoPlaybackEffect;
import waterdrop.WaterDropEffect;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectFactory {
    /**
     * The constructed effect. It stays null when the index has no matching case.
     */
    public AbstractLightEffect effect;
    /**
     * Starts false and is not changed anywhere in this constructor.
     */
    public boolean ready = false;
    /**
     * Sort position for the effect, read from the item. Kind 8 overwrites it with a fixed value.
     */
    public int order;

    /**
     * Cases 2, 3, 4, 6, 7, 9, 10, 15 and 16 cast the item directly, so an item of the wrong
     * subclass throws ClassCastException here. Cases 8, 11, 12 and 13 check with instanceof first
     * and leave the effect unconfigured on a mismatch.
     */
    public EffectFactory(Context context, int index, LiveEffectItem item) {
        order = item.getOrder();
        switch (index) {
            case 0:
                BasicEffect basicEffect = new BasicEffect(context);
                basicEffect.item = item;
                effect = basicEffect;
                break;
            case 1:
                SimpleEffect simpleEffect = new SimpleEffect(context);
                simpleEffect.item = item;
                effect = simpleEffect;
                break;
            case 2:
                RgbLightRing rgbLightRing = new RgbLightRing(context);
                rgbLightRing.item = (RGBLightItem) item;
                // The item resolves its own colors, and it needs the context to do so.
                rgbLightRing.setColors(rgbLightRing.item.getColors(rgbLightRing.context));
                // Every ring setting below follows the same rule. When usePrefs is true, the value
                // comes from the shared preferences under the given key, using the literal default
                // when the key is unset (10 for border width here). Otherwise it comes from the
                // matching item field.
                int borderWidth = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_border_width", 10)
                        : rgbLightRing.item.borderWidth;
                int borderType = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_border_type", 0)
                        : rgbLightRing.item.borderType;
                // Width and type are passed together, so both must be resolved before this call.
                rgbLightRing.setShape(borderWidth, borderType);
                int duration = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_cycle_time", 2500)
                        : rgbLightRing.item.cycleTime;
                rgbLightRing.setDuration(duration);
                int tl = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_top_radius", 30)
                        : rgbLightRing.item.topRadius;
                // The top radius feeds cornerRadius and the bottom radius feeds endRadius.
                rgbLightRing.cornerRadius = tl;
                int br = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_bottom_radius", 30)
                        : rgbLightRing.item.bottomRadius;
                rgbLightRing.endRadius = br;

                boolean hasNothc = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getBoolean("pref_marquee_notch_enable", false)
                        : rgbLightRing.item.notchEnabled;
                // The compare-then-assign leaves each notch field equal to the resolved value
                // whichever branch runs.
                if (rgbLightRing.hasNotch != hasNothc) {
                    rgbLightRing.hasNotch = hasNothc;
                }
                int n_span = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_notch_top_width", 300)
                        : rgbLightRing.item.notchTopWidth;
                if (rgbLightRing.notchSpan != n_span) {
                    rgbLightRing.notchSpan = n_span;
                }
                int n_width = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_notch_bottom_width", 300)
                        : rgbLightRing.item.notchBottomWidth;
                if (rgbLightRing.notchWidth != n_width) {
                    rgbLightRing.notchWidth = n_width;
                }
                int n_depth = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_notch_height", 100)
                        : rgbLightRing.item.notchHeight;
                if (rgbLightRing.notchDepth != n_depth) {
                    rgbLightRing.notchDepth = n_depth;
                }
                int n_margin = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_notch_top_radius", 50)
                        : rgbLightRing.item.notchTopRadius;
                if (rgbLightRing.notchMargin != n_margin) {
                    rgbLightRing.notchMargin = n_margin;
                }
                int n_curve = rgbLightRing.item.usePrefs
                        ? ConfigInit.getPrefs(rgbLightRing.context).getInt("pref_marquee_notch_bottom_radius", 50)
                        : rgbLightRing.item.notchBottomRadius;
                if (rgbLightRing.notchCurve != n_curve) {
                    rgbLightRing.notchCurve = n_curve;
                }
                // Called only after the border, radius and notch fields are all assigned, so the
                // rebuilt path reflects the final values rather than the defaults.
                rgbLightRing.rebuildPath();
                effect = rgbLightRing;
                break;
            case 3:
                // Every field is first given a built-in default. The item then overrides the
                // colors, duration, width and length below.
                BreathLightView breathLightView = new BreathLightView();
                breathLightView.context = context;
                breathLightView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // A normal blur of radius 65 on the paint softens the stroked light.
                breathLightView.paint.setMaskFilter(new BlurMaskFilter(65f, BlurMaskFilter.Blur.NORMAL));
                breathLightView.path = new Path();
                // Four preset two-color pairs are kept on the view.
                breathLightView.colorSets = new int[4][];
                breathLightView.colorSets[0] = new int[]{-1859932, -833961};
                breathLightView.colorSets[1] = new int[]{-7764505, -10133506};
                breathLightView.colorSets[2] = new int[]{-4726470, -6900170};
                breathLightView.colorSets[3] = new int[]{-4077871, -7431773};
                breathLightView.interpolator = new BreathCurve(0.5f, 0.6f);
                // This 10 s default is replaced by the item's duration further down.
                breathLightView.duration = 10 * 1000;
                breathLightView.offset = 32;

                breathLightView.ratio = 0.8f;
                effect = breathLightView;
                breathLightView.item = (BreathLightItem) item;
                // With usePrefs, the color comes from ConfigInit's breath-light setting instead of
                // item.colors.
                breathLightView.setColors(breathLightView.item.usePrefs
                        ? ConfigInit.getBreathLightColor(breathLightView.context) : breathLightView.item.colors);
                breathLightView.duration = breathLightView.item.duration;
                // The start time is pushed back by phase times duration, so the cycle begins
                // partway through. For example, phase 0.25 with a 4000 ms duration gives a start
                // time 1000 ms in the past.
                breathLightView.startTime = System.currentTimeMillis()
                        - (long) (breathLightView.phase * breathLightView.duration);
                // The stroke offset comes from the preference (default 32) or from item.width.
                // This replaces the default of 32 set above.
                int width = breathLightView.item.usePrefs
                        ? ConfigInit.getPrefs(breathLightView.context).getInt("pref_breath_light_width", 32)
                        : breathLightView.item.width;
                breathLightView.offset = width;
                float length = breathLightView.item.usePrefs
                        ? ConfigInit.getPrefs(breathLightView.context).getFloat("pref_breath_light_length", 0.8f)
                        : breathLightView.item.length;
                // The length is clamped to [0.1, 1]. For example, 1.5 becomes 1 and 0.05 becomes
                // 0.1.
                length = Math.max(0.1f, Math.min(1f, length));
                breathLightView.ratio = length;

                break;
            case 4:
                WaterDropEffect waterDropEffect = new WaterDropEffect();
                // Physics defaults: gravity 9.8 and no damping.
                waterDropEffect.gravity = 9.8f;
                waterDropEffect.damping = 0.0f;
                waterDropEffect.dropCache = new HashMap<>();
                waterDropEffect.trailCache = new HashMap<>();
                waterDropEffect.path = new Path();
                waterDropEffect.matrix = new Matrix();

                waterDropEffect.context = context;
                // getSystemService can return null. In that case no accelerometer is looked up and
                // sensor keeps its default.
                waterDropEffect.sensorManager = (SensorManager) waterDropEffect.context.getSystemService(Context.SENSOR_SERVICE);
                if (waterDropEffect.sensorManager != null) {
                    waterDropEffect.sensor = waterDropEffect.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                }

                effect = waterDropEffect;
                waterDropEffect.item = (WaterDropItem) item;
                // Tint the mask with the item's colors, either from a resource or from a file
                if (waterDropEffect.item.fromResource) {
                    Bitmap maskBitmap = BitmapFactory.decodeResource(waterDropEffect.context.getResources(), waterDropEffect.item.maskResId);
                    // A fresh ARGB_8888 bitmap of the mask's size receives the tinted copy,
                    // leaving the decoded mask itself untouched.
                    Bitmap colorfulMaskBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(colorfulMaskBitmap);
                    Paint paint = new Paint();
                    int[] colors = waterDropEffect.item.colors;
                    if (colors != null) {
                        // With one color, the mask is drawn through a MULTIPLY color filter, which
                        // tints it by that color.
                        if (colors.length == 1) {
                            paint.setColorFilter(new PorterDuffColorFilter(colors[0], PorterDuff.Mode.MULTIPLY));
                        } else {
                            // Otherwise a horizontal gradient from colors[0] to colors[1] fills
                            // the canvas first. The mask is then drawn over it in MULTIPLY mode,
                            // so each mask pixel is multiplied by the gradient beneath it. Any
                            // colors after the second are ignored.
                            paint.setShader(new LinearGradient(0, 0, maskBitmap.getWidth(), 0, colors[0], colors[1], Shader.TileMode.CLAMP));
                            canvas.drawRect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), paint);
                            // The shader is cleared so the mask draw that follows is not itself
                            // shaded by the gradient.
                            paint.setShader(null);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                        }
                    }
                    // When colors is null, the paint is unmodified and this is a plain copy of the
                    // mask.
                    canvas.drawBitmap(maskBitmap, 0, 0, paint);
                    waterDropEffect.mask = colorfulMaskBitmap;
                } else {
                    String[] maskBitmapPath = waterDropEffect.item.filePaths;
                    // A file mask is used only when exactly one path is given. With none, several,
                    // or an undecodable file, mask keeps its default.
                    Bitmap maskBitmap = maskBitmapPath != null && maskBitmapPath.length == 1
                            ? BitmapFactory.decodeFile(maskBitmapPath[0]) : null;
                    if (maskBitmap != null) {
                        Bitmap colorfulMaskBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(colorfulMaskBitmap);
                        Paint paint = new Paint();
                        int[] colors = waterDropEffect.item.colors;
                        if (colors != null) {
                            if (colors.length == 1) {
                                paint.setColorFilter(new PorterDuffColorFilter(colors[0], PorterDuff.Mode.MULTIPLY));
                            } else {
                                paint.setShader(new LinearGradient(0, 0, maskBitmap.getWidth(), 0, colors[0], colors[1], Shader.TileMode.CLAMP));
                                canvas.drawRect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), paint);
                                paint.setShader(null);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                            }
                        }
                        canvas.drawBitmap(maskBitmap, 0, 0, paint);
                        waterDropEffect.mask = colorfulMaskBitmap;
                    }
                }
                // TextUtils.equals treats null safely, so a missing density falls to the last
                // branch. The mapping is low→10, mid→35, high→60, and anything else→20.
                if (TextUtils.equals(waterDropEffect.item.density, "low")) {
                    waterDropEffect.dropCount = 10;
                } else if (TextUtils.equals(waterDropEffect.item.density, "mid")) {
                    waterDropEffect.dropCount = 35;
                } else if (TextUtils.equals(waterDropEffect.item.density, "high")) {
                    waterDropEffect.dropCount = 60;
                } else {
                    waterDropEffect.dropCount = 20;
                }
                waterDropEffect.radiusScale = 0.9f;
                waterDropEffect.alpha = 4;
                // One path loads only the primary image, and two paths load both. Any other count
                // loads none.
                if (waterDropEffect.item.imagePaths != null) {
                    int n = waterDropEffect.item.imagePaths.length;
                    if (n == 1) {
                        waterDropEffect.primaryImage = ConfigInit.loadImage(waterDropEffect.item.imagePaths[0]);
                    } else if (n == 2) {
                        waterDropEffect.primaryImage = ConfigInit.loadImage(waterDropEffect.item.imagePaths[0]);
                        waterDropEffect.secondaryImage = ConfigInit.loadImage(waterDropEffect.item.imagePaths[1]);
                    }
                }
                // The per-drop arrays are sized from dropCount, so they must be allocated after
                // the density choice above.
                waterDropEffect.dropX = new double[waterDropEffect.dropCount];
                waterDropEffect.dropY = new double[waterDropEffect.dropCount];
                waterDropEffect.dropVelocityX = new double[waterDropEffect.dropCount];
                waterDropEffect.dropVelocityY = new double[waterDropEffect.dropCount];
                // The drops are reset only after all four arrays exist, and prepare runs last,
                // once the mask, images and counts are in place.
                waterDropEffect.resetDrops();
                waterDropEffect.prepare();
                break;
            case 5:
                // A PlaceholderEffect is built with no item data applied.
                effect = new PlaceholderEffect();
                break;
            case 6:
                FootPrintEffect footPrintEffect = new FootPrintEffect();
                footPrintEffect.lastPoint = new PointF();
                footPrintEffect.currentPoint = new PointF();
                footPrintEffect.context = context;
                footPrintEffect.random = new Random();
                footPrintEffect.paint = new Paint();
                footPrintEffect.matrix = new Matrix();
                footPrintEffect.footItems = new ArrayList<>();
                // Two FootItem entries are seeded with fixed parameter pairs before the item is
                // read.
                FootItem footItem = new FootItem(15, 10000);
                footPrintEffect.footItems.add(footItem);
                footItem = new FootItem(10, 6000);
                footPrintEffect.footItems.add(footItem);
                effect = footPrintEffect;

                FootPrintItem _footItem = (FootPrintItem) item;
                // One image is shared by both feet, while two images give separate left and right
                // feet. Any other count leaves both feet unset.
                if (_footItem.fromResource) {
                    if (_footItem.resIds.length == 1) {
                        footPrintEffect.leftFoot = BitmapFactory.decodeResource(footPrintEffect.context.getResources(),
                                _footItem.resIds[0]);
                        footPrintEffect.rightFoot = footPrintEffect.leftFoot;
                    } else if (_footItem.resIds.length == 2) {
                        footPrintEffect.leftFoot = BitmapFactory.decodeResource(footPrintEffect.context.getResources(),
                                _footItem.resIds[0]);
                        footPrintEffect.rightFoot = BitmapFactory.decodeResource(footPrintEffect.context.getResources(),
                                _footItem.resIds[1]);
                    }
                } else {
                    String[] paths = _footItem.filePaths;
                    // In the file branch a null path array is tolerated, and both feet stay unset.
                    if (paths != null) {
                        if (paths.length == 1) {
                            footPrintEffect.leftFoot = BitmapFactory.decodeFile(paths[0]);
                            footPrintEffect.rightFoot = footPrintEffect.leftFoot;
                        } else if (paths.length == 2) {
                            footPrintEffect.leftFoot = BitmapFactory.decodeFile(paths[0]);
                            footPrintEffect.rightFoot = BitmapFactory.decodeFile(paths[1]);
                        }
                    }
                }

                break;
            case 7:
                NewtonCradleEffect newtonCradleEffect = new NewtonCradleEffect();
                // Defaults are five balls and a 600 ms swing. Loaded images below may change the
                // ball count.
                newtonCradleEffect.swingDuration = 600;
                newtonCradleEffect.ballCount = 5;
                newtonCradleEffect.startTime = 0;
                newtonCradleEffect.scale = 1.0f;
                newtonCradleEffect.animScale = 1.0f;

                newtonCradleEffect.context = context;
                newtonCradleEffect.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                newtonCradleEffect.balls = new ArrayList<>();
                newtonCradleEffect.ballBitmaps = new ArrayList<>();
                newtonCradleEffect.matrix = new Matrix();
                newtonCradleEffect.random = new Random();
                // The swing curve runs through the values 0, 1, 0, -1, 0 with four segment slots.
                // Slots 0 and 2 decelerate and slots 1 and 3 accelerate, which alternates the
                // easing across the swing.
                newtonCradleEffect.swingInterpolator = new MultiInterpolator(0f, 1f, 0f, -1f, 0f);
                newtonCradleEffect.swingInterpolator.setInterpolator(new DecelerateInterpolator(), 0);
                newtonCradleEffect.swingInterpolator.setInterpolator(new AccelerateInterpolator(), 1);
                newtonCradleEffect.swingInterpolator.setInterpolator(new DecelerateInterpolator(), 2);
                newtonCradleEffect.swingInterpolator.setInterpolator(new AccelerateInterpolator(), 3);
                // The shake curve uses the values -1, 1, -1. Every segment slot gets the same
                // AccelerateDecelerateInterpolator instance, and the null check skips this when no
                // slot array exists.
                newtonCradleEffect.shakeInterpolator = new MultiInterpolator(-1f, 1f, -1f);
                MultiInterpolator shakeInterpolator = newtonCradleEffect.shakeInterpolator;
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                if (shakeInterpolator.interpolators != null) {
                    for (int i = 0; i < shakeInterpolator.interpolators.length; i++) {
                        shakeInterpolator.interpolators[i] = interpolator;
                    }
                }

                effect = newtonCradleEffect;

                NewtonCradleItem newtonCradleItem = (NewtonCradleItem) item;
                // The ball images come from the item when useItemConfig is true, otherwise from
                // ConfigInit's stored choice for this effect name.
                String[] imagePaths = newtonCradleItem.useItemConfig ? newtonCradleItem.filePaths
                        : ConfigInit.getNewtonCradleImages(newtonCradleEffect.context, newtonCradleItem.name);
                if (imagePaths != null) {
                    int n = imagePaths.length;
                    if (n >= 1) {
                        // The default ball list is discarded only when at least one path is given.
                        // Paths whose files don't exist are skipped, so ballCount becomes the
                        // number of existing files. For example, 5 paths with 2 missing files give
                        // 3 balls.
                        newtonCradleEffect.ballBitmaps.clear();
                        for (int i = 0; i < n; i++) {
                            File file = new File(imagePaths[i]);
                            if (file.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePaths[i]);
                                newtonCradleEffect.ballBitmaps.add(bitmap);
                            }
                        }
                        newtonCradleEffect.ballCount = newtonCradleEffect.ballBitmaps.size();
                        newtonCradleEffect.relayout();
                    }
                }
                float scaleFactor;
                // Without item config, the stored size level maps 0→0.8, 2→1.2, and anything
                // else→1.0.
                if (newtonCradleItem.useItemConfig) {
                    scaleFactor = newtonCradleItem.scale;
                } else {
                    int sizeLevel = ConfigInit.getNewtonCradleSize(newtonCradleEffect.context, newtonCradleItem.name);
                    scaleFactor = sizeLevel == 0 ? 0.8f : sizeLevel == 2 ? 1.2f : 1.0f;
                }
                // A second relayout happens only when the scale differs from the current 1.0. For
                // example, size level 1 keeps the layout computed after the images loaded.
                if (newtonCradleEffect.scale != scaleFactor) {
                    newtonCradleEffect.scale = scaleFactor;
                    newtonCradleEffect.relayout();
                }

                break;
            case 8:
                BaseConfigEffect baseConfigEffect = new BaseConfigEffect(context);
                effect = baseConfigEffect;
                if (item instanceof BaseConfigItem) {
                    // configItem is left unset when the item is not a BaseConfigItem.
                    baseConfigEffect.configItem = (BaseConfigItem) item;
                }
                // Kind 8 ignores the item's order and always uses 40.
                order = 40;
                break;
            case 9:
                BackgroundItem backgroundItem;
                BackgroundEffect backgroundEffect = new BackgroundEffect();
                // Defaults and working buffers are set first. The offsets and touch arrays hold x
                // and y, and the rotation array holds three values.
                backgroundEffect.scrollMode = 0;
                backgroundEffect.offsets = new int[2];
                backgroundEffect.pointState = new PointState();
                backgroundEffect.angle = 0;
                backgroundEffect.context = context;
                backgroundEffect.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                backgroundEffect.displaySize = DisplayHelper.getDisplaySize(context);
                backgroundEffect.rotationValues = new float[3];
                backgroundEffect.touchStart = new float[2];
                backgroundEffect.touchOffset = new float[2];
                effect = backgroundEffect;
                backgroundEffect.item = backgroundItem = (BackgroundItem) item;
                // This flag picks between the GL buffers and the Canvas/Camera objects created at
                // the end of this case.
                backgroundEffect.useGl = backgroundItem.useGl;
                String imagePath = backgroundItem.imagePath;
                Uri imageUri = backgroundItem.imageUri;
                // A content Uri is tried first. Any failure is swallowed, bitmap stays null, and
                // the file path and wallpaper fallbacks below take over.
                if (imageUri != null) {
                    try {
                        ParcelFileDescriptor parcelFileDescriptor =
                                backgroundEffect.context.getContentResolver().openFileDescriptor(imageUri, "r");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        backgroundEffect.bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(),
                                null, options);
                        parcelFileDescriptor.close();
                    } catch (Exception e) {
                    }
                }

                // If the Uri gave no bitmap, the image path is tried. An empty path or a missing
                // file falls back to the system wallpaper, which is read only when
                // LiveEffectHelper reports that it is readable.
                if (backgroundEffect.bitmap == null) {
                    File imageFile = !TextUtils.isEmpty(imagePath) ? new File(imagePath) : null;
                    Context context1 = backgroundEffect.context;
                    Bitmap bitmap = null;
                    if (imageFile == null || !imageFile.exists()) {
                        if (LiveEffectHelper.canReadWallpaper(context1)) {
                            WallpaperManager wpm = WallpaperManager.getInstance(context1);
                            Drawable wallpaperDrawable = null;
                            try {
                                wallpaperDrawable = wpm.getDrawable();
                            } catch (Exception e) {
                            }
                            if (wallpaperDrawable != null) {
                                // The wallpaper bitmap is copied as mutable ARGB_8888, so the
                                // effect owns its own pixels.
                                bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }
                    } else {
                        WindowManager windowManager = (WindowManager) context1.getSystemService(Context.WINDOW_SERVICE);
                        Display display = windowManager.getDefaultDisplay();
                        Point screenSize = new Point();
                        // The real display size, including system bars, sets the target resolution
                        // for downsampling.
                        display.getRealSize(screenSize);
                        int scrW = screenSize.x;
                        int scrH = screenSize.y;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // This bounds-only pass fills outWidth and outHeight without allocating
                        // pixels.
                        BitmapFactory.decodeFile(imagePath, options);
                        // The sample size is the larger of the rounded image-to-screen ratios. For
                        // example, a 4000x3000 image on a 1080x2400 screen gives 3.70+0.5→4 and
                        // 1.25+0.5→1, so sampleSize 4 decodes about 1000x750.
                        int scaleX = (int) ((double) options.outWidth / (double) scrW + 0.5);
                        int scaleY = (int) ((double) options.outHeight / (double) scrH + 0.5);
                        // The sample size is floored at 1, so images smaller than the screen
                        // decode at full size.
                        int sampleSize = Math.max(Math.max(scaleY, scaleX), 1);
                        options.inJustDecodeBounds = false;
                        try {
                            options.inSampleSize = sampleSize;
                            bitmap = BitmapFactory.decodeFile(imagePath, options);
                        } catch (OutOfMemoryError | Exception error) {
                        }
                    }

                    backgroundEffect.bitmap = bitmap;
                }
                // scrollMode is taken from the item before reset runs, so reset sees the
                // configured mode.
                backgroundEffect.scrollMode = backgroundEffect.item.scrollMode;
                backgroundEffect.reset();
                Bitmap bitmapTmp = backgroundEffect.bitmap;
                // The size fields are filled only when some source produced a bitmap. The ratio is
                // width over height, for example 1000/750 ≈ 1.333.
                if (bitmapTmp != null) {
                    backgroundEffect.bitmapWidth = bitmapTmp.getWidth();
                    int bitmapHeight = backgroundEffect.bitmap.getHeight();
                    backgroundEffect.bitmapRatio = (float) backgroundEffect.bitmapWidth * 1.0f / bitmapHeight;
                }

                if (backgroundEffect.useGl) {
                    // Four (x, y, z) corners of a full-screen quad in the order top-left,
                    // bottom-left, top-right, bottom-right, which is triangle-strip order.
                    float[] vertices = new float[]{-1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f,
                            1.0f, 0.0f, 1.0f, -1.0f, 0.0f};
                    backgroundEffect.vertices = vertices;
                    backgroundEffect.mvpMatrix = new float[16];
                    backgroundEffect.projectionMatrix = new float[16];
                    backgroundEffect.viewMatrix = new float[16];
                    // The texture (u, v) pairs follow the same corner order as the vertices, so
                    // each image corner lands on the matching screen corner.
                    float[] textureCoords = new float[]{
                            0.0f,
                            0.0f,
                            0.0f,
                            1.0f,
                            1.0f,
                            0.0f,
                            1.0f,
                            1.0f};
                    // Both arrays are wrapped as FloatBuffers for the GL draw calls. The raw
                    // vertex array is also kept in the vertices field.
                    backgroundEffect.textureBuffer = FloatBuffers.toFloatBuffer(textureCoords);
                    backgroundEffect.vertexBuffer = FloatBuffers.toFloatBuffer(vertices);
                } else {
                    // The Canvas path instead uses a Camera and two matrices for its transforms.
                    backgroundEffect.camera = new Camera();
                    backgroundEffect.matrix = new Matrix();
                    backgroundEffect.tempMatrix = new Matrix();
                }

                break;
            case 10:
                FingerEffect fingerEffect = new FingerEffect();
                // These values are defaults only. Styles 1 to 8 replace them all in the switch
                // below, while any other style keeps 1000 ms life, 1 particle, sizes 5 to 10,
                // speed 5 and spread 3.
                fingerEffect.style = 1;
                fingerEffect.particlesPerTouch = 1;
                fingerEffect.lifeTime = 1000;
                fingerEffect.maxSize = 10;
                fingerEffect.minSize = 5;
                fingerEffect.speed = 5;
                fingerEffect.spread = 3;

                fingerEffect.context = context;
                fingerEffect.paint = new Paint();
                fingerEffect.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                fingerEffect.paint.setAntiAlias(true);
                fingerEffect.rect = new RectF();
                fingerEffect.random = new Random();
                fingerEffect.particles = new ArrayList<>();
                effect = fingerEffect;
                FingerItem _fingerItem = (FingerItem) item;
                fingerEffect.style = _fingerItem.style;
                switch (fingerEffect.style) {
                    case 1:
                        fingerEffect.lifeTime = 1000;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 4;
                        fingerEffect.minSize = 0;
                        fingerEffect.speed = 4;
                        fingerEffect.spread = 0;

                        break;
                    case 2:
                        fingerEffect.lifeTime = 1000;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 4;
                        fingerEffect.minSize = 0;
                        fingerEffect.speed = 4;
                        fingerEffect.spread = 0;
                        break;
                    case 3:
                        fingerEffect.lifeTime = 1500;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 6;
                        fingerEffect.minSize = 3;
                        fingerEffect.speed = 3;
                        fingerEffect.spread = 0;

                        break;
                    case 4:
                        fingerEffect.lifeTime = 1000;
                        // Style 4 is the only style emitting three particles per touch, and it has
                        // the largest sizes, 20 to 30.
                        fingerEffect.particlesPerTouch = 3;
                        fingerEffect.maxSize = 30;
                        fingerEffect.minSize = 20;
                        fingerEffect.speed = 5;
                        fingerEffect.spread = 0;
                        break;

                    case 5:
                        fingerEffect.lifeTime = 1500;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 4;
                        fingerEffect.minSize = 0;
                        fingerEffect.speed = 4;
                        fingerEffect.spread = 0;
                        break;
                    case 6:
                        fingerEffect.lifeTime = 1000;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 4;
                        fingerEffect.minSize = 0;
                        fingerEffect.speed = 4;
                        fingerEffect.spread = 0;
                        break;
                    case 7:
                        fingerEffect.lifeTime = 1500;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 4;
                        fingerEffect.minSize = 0;
                        fingerEffect.speed = 4;
                        fingerEffect.spread = 0;
                        break;
                    case 8:
                        fingerEffect.lifeTime = 1500;
                        fingerEffect.particlesPerTouch = 1;
                        fingerEffect.maxSize = 4;
                        fingerEffect.minSize = 0;
                        fingerEffect.speed = 4;
                        fingerEffect.spread = 0;
                        break;
                }
                // Resource images take priority over file paths. A null id array leaves bitmaps
                // null and leaves the case early.
                if (_fingerItem.fromResource) {
                    if (_fingerItem.resIds == null) {
                        fingerEffect.bitmaps = null;
                        break;
                    }
                    if (_fingerItem.resIds.length > 0) {
                        fingerEffect.bitmaps = new Bitmap[_fingerItem.resIds.length];
                    }
                    Drawable[] drawables = new Drawable[_fingerItem.resIds.length];
                    for (int i = 0; i < _fingerItem.resIds.length; i++) {
                        // Each resource must yield a non-null BitmapDrawable. A null drawable
                        // raises the NullPointerException below, which escapes the constructor.
                        drawables[i] = fingerEffect.context.getResources().getDrawable(_fingerItem.resIds[i]);
                        if (drawables[i] == null) {
                            throw new NullPointerException("resource didn't exist ");
                        }
                        fingerEffect.bitmaps[i] = ((BitmapDrawable) drawables[i]).getBitmap();
                    }
                    break;
                }
                // For file paths, a null array leaves bitmaps null. Otherwise each path is decoded
                // in order, and decodeFile yields null entries for unreadable files.
                if (_fingerItem.filePaths == null) {
                    fingerEffect.bitmaps = null;
                    break;
                }
                if (_fingerItem.filePaths.length > 0) {
                    fingerEffect.bitmaps = new Bitmap[_fingerItem.filePaths.length];
                }
                for (int i = 0; i < _fingerItem.filePaths.length; i++) {
                    fingerEffect.bitmaps[i] = BitmapFactory.decodeFile(_fingerItem.filePaths[i]);
                }
                break;
            case 11:
                ParallaxEffect parallaxEffect = new ParallaxEffect(context);
                effect = parallaxEffect;
                if (item instanceof ParallaxItem) {
                    ParallaxItem _parallaxItem = (ParallaxItem) item;
                    String config = null;
                    Context context1 = parallaxEffect.context;
                    // Optional per-layer scaling comes from cfg.txt in this effect's directory,
                    // which is located by item name.
                    String cfgPath = LiveEffectHelper.getEffectDir(context1, _parallaxItem.name) + File.separator + "cfg.txt";
                    if (MathUtils2.fileExists(cfgPath)) {
                        config = AppInstallHelper.readFile(cfgPath);
                    }
                    // Both JSON arrays must be present and non-empty before the item's arrays are
                    // replaced. Both new arrays are sized by enableScale's length. A parse error
                    // is printed and construction continues.
                    if (!TextUtils.isEmpty(config)) {
                        try {
                            JSONObject jsonObj = new JSONObject(config);
                            JSONArray enableScale = jsonObj.optJSONArray("enableScale");
                            JSONArray scaleUp = jsonObj.optJSONArray("scaleUp");
                            if (enableScale != null && enableScale.length() > 0 && scaleUp != null && scaleUp.length() > 0) {
                                _parallaxItem.enableScale = new boolean[enableScale.length()];
                                _parallaxItem.scaleUp = new boolean[enableScale.length()];
                                for (int i = 0; i < enableScale.length(); i++) {
                                    _parallaxItem.enableScale[i] = enableScale.getBoolean(i);
                                    _parallaxItem.scaleUp[i] = scaleUp.getBoolean(i);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The effect takes the item's arrays as they stand after the config step,
                    // which may be null if neither the item nor cfg.txt supplied them.
                    parallaxEffect.scaleEnabled = _parallaxItem.enableScale;
                    parallaxEffect.scaleUp = _parallaxItem.scaleUp;

                    if (item.filePaths != null) {
                        List<String> paths = parallaxEffect.layerPaths;
                        // Layer paths are appended to the effect's list and then sorted with the
                        // given comparator.
                        paths.addAll(Arrays.asList(item.filePaths));
                        Collections.sort(paths, new androidx.coordinatorlayout.widget.g_2(11));
                        // The registered flag keeps the effect from being added to the motion
                        // source twice.
                        if (!parallaxEffect.registered) {
                            parallaxEffect.motionSource.addListener(parallaxEffect);
                            parallaxEffect.registered = true;
                        }
                        parallaxEffect.needsUpdate = true;
                    }
                }
                break;
            case 12:
                VideoEffect videoEffect = new VideoEffect();
                videoEffect.prepared = false;
                videoEffect.speed = 1.0f;
                videoEffect.context = context;
                effect = videoEffect;
                if (item instanceof VideoItem) {
                    VideoItem videoItem = (VideoItem) item;
                    // The item is initialized first so its speed is ready before it is copied.
                    videoItem.initialize(videoEffect.context);
                    videoEffect.speed = videoItem.speed;
                    // A video loads only when exactly one path exists on disk. Otherwise prepared
                    // stays false and no path is set.
                    if (item.filePaths != null && item.filePaths.length == 1) {
                        File file = new File(item.filePaths[0]);
                        if (file.exists()) {
                            videoEffect.videoPath = item.filePaths[0];
                            videoEffect.videoType = 0;
                            videoEffect.loadVideo();
                        }
                    }
                }
                break;
            case 13:
                PicMotionEffect picMotionEffect = new PicMotionEffect(context);
                effect = picMotionEffect;
                if (item instanceof PicMotionItem) {
                    PicMotionItem picMotionItem = (PicMotionItem) item;
                    String imgPath = picMotionItem.imagePath;
                    // The image is decoded only when the file exists, and only then is imageLoaded
                    // set.
                    if (MathUtils2.fileExists(imgPath)) {
                        picMotionEffect.image = BitmapFactory.decodeFile(imgPath);
                        picMotionEffect.imageLoaded = true;
                    }
                    // The points file must be a JSON array of objects, each holding isFixedPoint,
                    // startX, startY, endX and endY. A parse error stops at the failing entry and
                    // keeps the points read before it.
                    String jsonStr = AppInstallHelper.readFile(picMotionItem.pointsPath);
                    List<PicMotionPoint> pmPoints = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        PicMotionPoint pmPoint;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject o = jsonArray.getJSONObject(i);
                            pmPoint = new PicMotionPoint();
                            pmPoint.isFixedPoint = o.getBoolean("isFixedPoint");
                            pmPoint.startX = (float) o.getDouble("startX");
                            pmPoint.startY = (float) o.getDouble("startY");
                            pmPoint.endX = (float) o.getDouble("endX");
                            pmPoint.endY = (float) o.getDouble("endY");
                            pmPoints.add(pmPoint);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    pmPoints.size();
                    picMotionEffect.points = pmPoints;
                    // pointsLoaded is set even when parsing failed, so the list may be partial or
                    // empty.
                    picMotionEffect.pointsLoaded = true;
                }
                break;
            case 15:
                // Kinds 15 and 16 hand the VideoItem straight to their effect's constructor.
                effect = new VideoLoopEffect(context, (VideoItem) item);
                break;
            case 16:
                effect = new VideoPlaybackEffect(context, (VideoItem) item);
                break;
            // Unlisted indexes, including 14, build nothing and leave effect null.
            default:
                break;
        }
    }
}
