/*
 * Routes a click to one of many unrelated screens or widget views, chosen by the integer kind
 * given at construction. The target is kept as a KeyEvent.Callback and cast back to the concrete
 * type that kind expects, so a mismatched pair fails with ClassCastException when the click
 * arrives. Most branches close an activity, sometimes with a result, or start an activity from a
 * view's context. The photo-crop branch is the longest. It cuts a mask-sized region from a surface
 * bitmap and punches out the mask's opaque pixels. It then either lays a frame over that image or
 * scales it and trims it to its opaque bounds. Finally it writes the crop and a copy of the source
 * image to the external cache and returns both file URIs.
 */
package app.theme.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.welrovan.os14.widget.search.SelectSearchStyleActivity;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.framewidget.NewCropPhotoActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import app.clockwidget.ClockIos4x4Widget;
import app.launcher.panel.ClockWidget;
import homewidget.MusicWidgetView;
import items.IconItem;
import shape.ShapeBoundsDetector;
import widget.rahmen.RahmenWidgetView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Each instance is bound to one target and one kind for its whole life, because both fields are
 * final and set only in the constructor.
 */
public final class ActionClickListener
    implements android.view.View.OnClickListener
{

    /**
     * KeyEvent.Callback is implemented by both Activity and View, so activities and widget views
     * can share this one field; every case casts it back to the type its kind expects.
     */
    public final KeyEvent.Callback target;
    /**
     * Selects the switch branch in onClick. Values 0 to 12 have their own case; any other value
     * falls to default, which finishes an IconShapeSettingActivity.
     */
    public final int kind;

    public ActionClickListener(KeyEvent.Callback callback, int i1)
    {
        kind = i1;
        target = callback;
    }

    @Override
    public final void onClick(View view)
    {

        // Nothing runs after the switch, so break and return end the click the same way.
        switch (kind)
        {
            default:
                ((IconShapeSettingActivity)target).finish();
                return;

            case 12: // '\f'
            {
                SwipeMenuView swipemenuview = (SwipeMenuView)target;
                // The click is forwarded only when the listener and the swipe switch are set and the
                // menu is open; otherwise it is ignored.
                if (swipemenuview.mItemClickListener != null && swipemenuview.mSwipeSwitch != null && swipemenuview.mSwipeSwitch.isMenuOpen())
                {
                    // Passes the swipe switch, the holder's current adapter position, the clicked
                    // view's id and the menu direction, so one listener can tell both which row
                    // and which menu button was tapped.
                    swipemenuview.mItemClickListener.onItemClick(swipemenuview.mSwipeSwitch, swipemenuview.mAdapterVIewHolder.getAdapterPosition(), view.getId(), swipemenuview.mDirection);
                    return;
                }
                break;
            }

            case 11: // '\013'
            {
                SelectAppsActivity selectActivity = (SelectAppsActivity)target;
                // Clicks that arrive before the app list has loaded are ignored, and the screen
                // stays open.
                if (selectActivity.dataLoaded)
                {
                    Intent intent = new Intent();
                    ArrayList arraylist = new ArrayList();
                    // Collects the package names of the selected items from the static apps list,
                    // keeping list order.
                    for (int i = 0; i < SelectAppsActivity.apps.size(); i++)
                    {
                        if (((IconItem)SelectAppsActivity.apps.get(i)).selected)
                        {
                            arraylist.add(((IconItem)SelectAppsActivity.apps.get(i)).packageName);
                        }
                    }

                    // With too few picks the screen stays open and only a toast appears; for
                    // example, minCount 3 and two picks show "Please select at least 3 apps".
                    if (arraylist.size() < selectActivity.minCount)
                    {
                        Toast.makeText(selectActivity, (new StringBuilder("Please select at least ")).append(selectActivity.minCount).append(" apps").toString(), Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // The package list goes back under extra_selected with result -1
                        // (Activity.RESULT_OK).
                        intent.putExtra("extra_selected", arraylist);
                        selectActivity.setResult(-1, intent);
                        selectActivity.finish();
                        return;
                    }
                }
                break;
            }

            case 10: // '\n'
            {
                Activity choseActivity = (ChoseAppsActivity)target;
                // Result 0 is Activity.RESULT_CANCELED, and no data intent is attached.
                choseActivity.setResult(0);
                choseActivity.finish();
                break;
            }

            case 9: // '\t'
            {
                MusicWidgetView musicWidget = (MusicWidgetView)target;
                // A tap on the music widget opens the weather widget screen through its static
                // start helper, using the view's context.
                WidgetWeatherActivity.start(musicWidget.getContext());
                break;
            }

            case 8: // '\b'
            {
                SelectSearchStyleActivity searchActivity = (SelectSearchStyleActivity)target;
                int appWidgetId = searchActivity.appWidgetId;
                // The style stays an empty string when the clicked id matches neither option, and
                // that value is still saved and broadcast.
                String s = "";
                int clickedId = view.getId();
                if (clickedId == 0x7f0a0346)
                {
                    s = "enhanced_style";
                } else
                if (clickedId == 0x7f0a03f0)
                {
                    s = "google_style";
                }
                // The key is the widget id as text, so widget 42 is stored under "42". commit
                // writes synchronously, so the value is saved before the broadcast below goes out.
                searchActivity.getSharedPreferences("search_widget_pref", 4).edit().putString((new StringBuilder()).append(appWidgetId).append("").toString(), s).commit();
                Intent intent = new Intent("action_create_search_widget_view");
                intent.putExtra("appWidgetId", searchActivity.appWidgetId);
                intent.putExtra("is_drop_widget", searchActivity.isDropWidget);
                // Limiting the intent to one package means only receivers in that package get the
                // broadcast.
                intent.setPackage("com.welrovan.os14.launcher");
                searchActivity.sendBroadcast(intent);
                searchActivity.finish();
                break;
            }

            case 7: // '\007'
            {
                int viewId = view.getId();
                NewCropPhotoActivity cropActivity = (NewCropPhotoActivity)target;
                // The picker button launches the image-only photo picker and leaves this screen
                // open. Every other id falls to the finish call at the end of this case.
                if (viewId == 0x7f0a0190)
                {
                    cropActivity.photoPickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                } else
                {
                    if (view.getId() == 0x7f0a003c)
                    {
                        // The crop view's current surface image is the input. Without it, or
                        // without a mask, there is nothing to cut, so the screen closes with no
                        // result set.
                        Bitmap surfaceBitmap = cropActivity.cropView.getSurfaceViewBitmap();
                        cropActivity.croppedBitmap = surfaceBitmap;
                        if (surfaceBitmap == null || cropActivity.maskBitmap == null)
                        {
                            Toast.makeText(cropActivity, "Something error happen", Toast.LENGTH_SHORT).show();
                            cropActivity.finish();
                            return;
                        }
                        // Cuts a mask-sized region centered in the surface bitmap; for example, a
                        // 1000x800 surface and a 600x600 mask give offsets (200,100). The mask
                        // must fit inside the surface, because a larger mask gives negative
                        // offsets, which createBitmap rejects.
                        cropActivity.clippedBitmap = Bitmap.createBitmap(surfaceBitmap, (surfaceBitmap.getWidth() - cropActivity.maskBitmap.getWidth()) / 2, (cropActivity.croppedBitmap.getHeight() - cropActivity.maskBitmap.getHeight()) / 2, cropActivity.maskBitmap.getWidth(), cropActivity.maskBitmap.getHeight());
                        cropActivity.maskBitmap.getWidth();
                        cropActivity.maskBitmap.getHeight();
                        Bitmap clipped = cropActivity.clippedBitmap;
                        Bitmap mask = cropActivity.maskBitmap;
                        Rect maskRect = new Rect(0, 0, cropActivity.maskBitmap.getWidth(), cropActivity.maskBitmap.getHeight());
                        if (clipped != null && mask != null && !mask.isRecycled())
                        {
                            int clippedWidth = clipped.getWidth();
                            int clippedHeight = clipped.getHeight();
                            Bitmap masked = Bitmap.createBitmap(clippedWidth, clippedHeight, android.graphics.Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(masked);
                            Paint paint = new Paint();
                            int maskWidth = mask.getWidth();
                            int maskHeight = mask.getHeight();
                            // clipped already has the mask's size, so the source and destination
                            // rectangles match and the copy onto the fresh ARGB_8888 bitmap is
                            // 1:1.
                            canvas.drawBitmap(clipped, new Rect(0, 0, clippedWidth, clippedHeight), maskRect, paint);
                            Rect maskSource = new Rect(0, 0, maskWidth, maskHeight);
                            masked.setHasAlpha(true);
                            // DST_OUT multiplies each drawn pixel's alpha by one minus the mask's
                            // alpha. Opaque mask pixels therefore become holes, and only the
                            // mask's transparent area keeps the image.
                            paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
                            canvas.drawBitmap(mask, maskSource, new Rect(0, 0, clippedWidth, clippedHeight), paint);
                            // Once the masked copy exists the intermediate clip is recycled, and
                            // clipped then refers to the new bitmap.
                            if (!clipped.isRecycled())
                            {
                                clipped.recycle();
                            }
                            clipped = masked;
                        }
                        cropActivity.croppedBitmap = clipped;
                        Bitmap frame = cropActivity.frameBitmap;
                        // With a frame, the masked image and then the frame are drawn at the
                        // origin of a frame-sized canvas, so the frame lies on top. This branch
                        // neither scales nor trims.
                        if (frame != null)
                        {
                            cropActivity.resultBitmap = Bitmap.createBitmap(frame.getWidth(), cropActivity.frameBitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                            Canvas frameCanvas = new Canvas(cropActivity.resultBitmap);
                            frameCanvas.drawBitmap(cropActivity.croppedBitmap, new Matrix(), null);
                            frameCanvas.drawBitmap(cropActivity.frameBitmap, new Matrix(), null);
                        } else
                        {
                            int size = cropActivity.shapeDetector.size;
                            int clippedWidth = clipped.getWidth();
                            int clippedHeight = clipped.getHeight();
                            float targetSize = size;
                            float widthF = clippedWidth;
                            float heightF = clippedHeight;
                            // Fits the longer side to the detector size, then takes 10 pixels off
                            // each side. For example, size 200 and a 600x400 image give a scale of
                            // 1/3 and a 190x123 bitmap. A side that ends at zero or below makes
                            // createScaledBitmap throw.
                            float scaleToFit = Math.min(targetSize / widthF, targetSize / heightF);
                            Bitmap scaled = Bitmap.createScaledBitmap(clipped, (int)(widthF * scaleToFit) - 10, (int)(heightF * scaleToFit) - 10, true);
                            cropActivity.croppedBitmap = scaled;
                            // When skipTrim is set, the scaled bitmap becomes the result as it is.
                            if (!cropActivity.skipTrim)
                            {
                                // Find the opaque bounds of the scaled bitmap and crop to them
                                ShapeBoundsDetector detector = cropActivity.shapeDetector;
                                Rect bounds = new Rect();
                                Rect center = new Rect();
                                int scaledWidth = scaled.getWidth();
                                int scaledHeight = scaled.getHeight();
                                int detectorSize = detector.size;
                                // Keeps the drawn copy inside the detector's square buffer. If
                                // either side exceeds size, both sides shrink by the same ratio,
                                // so size 200 turns 300x150 into 200x100. A side of zero or less
                                // is replaced by size.
                                if (scaledWidth > 0 && scaledHeight > 0)
                                {
                                    if (scaledWidth > detectorSize || scaledHeight > detectorSize)
                                    {
                                        int max = Math.max(scaledWidth, scaledHeight);
                                        scaledWidth = scaledWidth * detectorSize / max;
                                        scaledHeight = scaledHeight * detectorSize / max;
                                    }
                                } else
                                {
                                    if (scaledWidth <= 0 || scaledWidth > detectorSize)
                                    {
                                        scaledWidth = detectorSize;
                                    }
                                    if (scaledHeight <= 0 || scaledHeight > detectorSize)
                                    {
                                        scaledHeight = detectorSize;
                                    }
                                }
                                Bitmap detectorBitmap = detector.bitmap;
                                // The detector's bitmap and pixel array are reused from call to
                                // call, so the bitmap is cleared and the buffer rewound before
                                // each copy.
                                detectorBitmap.eraseColor(0);
                                detector.canvas.drawBitmap(scaled, new Rect(0, 0, scaled.getWidth(), scaled.getHeight()), new Rect(0, 0, scaledWidth, scaledHeight), null);
                                // The scan reads one byte per pixel, with rows size bytes apart,
                                // and counts a pixel as opaque when that byte is above 40.
                                byte[] pixels = detector.pixels;
                                ByteBuffer buffer = ByteBuffer.wrap(pixels);
                                ((Buffer) buffer).rewind();
                                detectorBitmap.copyPixelsToBuffer(buffer);
                                // Starting above any possible column lets the first opaque row set
                                // minLeft.
                                int minLeft = detectorSize + 1;
                                // Bytes past scaledWidth in each row are skipped; for example,
                                // size 200 and width 190 skip 10 bytes per row.
                                int rowSkip = detectorSize - scaledWidth;
                                int lastRow = -1;
                                int firstRow = -1;
                                int maxRight = -1;
                                int index = 0;
                                float[] rightEdges = detector.rightEdges;
                                float[] leftEdges = detector.leftEdges;
                                // For each row, records the first and last opaque columns, or -1
                                // for both when the row has none, and tracks the first and last
                                // rows that had any.
                                for (int row = 0; row < scaledHeight; row++)
                                {
                                    int rowLeft = -1;
                                    int rowRight = -1;
                                    for (int col = 0; col < scaledWidth; col++)
                                    {
                                        if ((pixels[index] & 0xff) > 40)
                                        {
                                            if (rowLeft == -1)
                                            {
                                                rowLeft = col;
                                            }
                                            rowRight = col;
                                        }
                                        index++;
                                    }
                                    index += rowSkip;
                                    leftEdges[row] = rowLeft;
                                    rightEdges[row] = rowRight;
                                    if (rowLeft != -1)
                                    {
                                        if (firstRow == -1)
                                        {
                                            firstRow = row;
                                        }
                                        minLeft = Math.min(minLeft, rowLeft);
                                        maxRight = Math.max(maxRight, rowRight);
                                        lastRow = row;
                                    }
                                }
                                // Bounds are set only when some pixel passed the threshold;
                                // otherwise bounds keeps its zero sides. right and bottom hold the
                                // last opaque column and row, not the ones after them.
                                if (firstRow != -1 && maxRight != -1)
                                {
                                    ShapeBoundsDetector.smoothEdges(1, firstRow, leftEdges, lastRow);
                                    ShapeBoundsDetector.smoothEdges(-1, firstRow, rightEdges, lastRow);
                                    bounds.left = minLeft;
                                    bounds.right = maxRight;
                                    bounds.top = firstRow;
                                    bounds.bottom = lastRow;
                                    // Starts a square around the midpoint; for example, bounds
                                    // 10..189 by 20..109 give center (99,64) and a square spanning
                                    // 98..100 by 63..65.
                                    int centerX = (minLeft + maxRight) / 2;
                                    int centerY = (firstRow + lastRow) / 2;
                                    center.left = centerX - 1;
                                    center.right = centerX + 1;
                                    center.top = centerY - 1;
                                    center.bottom = centerY + 1;
                                    // Grow a square around the center while its corners stay opaque
                                    while (true)
                                    {
                                        int left = center.left;
                                        // Growth stops at the left or top edge, or as soon as any
                                        // corner pixel of the square is at or below the threshold.
                                        if (left <= 0)
                                        {
                                            break;
                                        }
                                        int top = center.top;
                                        if (top <= 0)
                                        {
                                            break;
                                        }
                                        int topOffset = top * detectorSize;
                                        if ((pixels[topOffset + left] & 0xff) <= 40)
                                        {
                                            break;
                                        }
                                        int right = center.right;
                                        if ((pixels[topOffset + right] & 0xff) <= 40)
                                        {
                                            break;
                                        }
                                        int bottom = center.bottom;
                                        int bottomOffset = bottom * detectorSize;
                                        if ((pixels[bottomOffset + left] & 0xff) <= 40 || (pixels[bottomOffset + right] & 0xff) <= 40)
                                        {
                                            break;
                                        }
                                        center.left = left - 1;
                                        center.right = right + 1;
                                        center.top = top - 1;
                                        center.bottom = bottom + 1;
                                    }
                                }
                                // Maps the bounds from detector coordinates back to the cropped
                                // bitmap. scale is size divided by that bitmap's longer side, so
                                // size 200 and a 190x123 bitmap give about 1.053, and a bound of
                                // 189 maps to 179.
                                float scale = (float)cropActivity.shapeDetector.size / Math.max(cropActivity.croppedBitmap.getWidth(), cropActivity.croppedBitmap.getHeight());
                                int boundsTop = bounds.top = (int)(bounds.top / scale);
                                int boundsRight = bounds.right = (int)(bounds.right / scale);
                                int boundsLeft = bounds.left = (int)(bounds.left / scale);
                                int boundsBottom = bounds.bottom = (int)(bounds.bottom / scale);
                                cropActivity.resultBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), android.graphics.Bitmap.Config.ARGB_8888);
                                Canvas resultCanvas = new Canvas(cropActivity.resultBitmap);
                                Rect destination = new Rect(0, 0, bounds.width(), bounds.height());
                                Rect source = new Rect(boundsLeft, boundsTop, boundsRight, boundsBottom);
                                // Copies the trimmed region of the scaled image 1:1 into a result
                                // bitmap of exactly the bounds' size.
                                resultCanvas.drawBitmap(cropActivity.croppedBitmap, source, destination, null);
                            } else
                            {
                                cropActivity.resultBitmap = scaled;
                            }
                        }
                        Bitmap result = cropActivity.resultBitmap;
                        Uri sourceUri = cropActivity.sourceUri;
                        // One timestamp names both cache files, <millis>_crop.png and
                        // <millis>_source.png, so the crop and its source share a prefix.
                        long currentTimeMillis = System.currentTimeMillis();
                        File cropFile = new File(cropActivity.getExternalCacheDir(), (new StringBuilder()).append(currentTimeMillis).append("_crop.png").toString());
                        try
                        {
                            cropFile.createNewFile();
                            OutputStream cropStream = new FileOutputStream(cropFile);
                            // PNG is lossless, so the quality value of 100 has no effect. A failed
                            // write is logged and the screen closes without a result.
                            boolean written = result.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, cropStream);
                            cropStream.close();
                            if (!written)
                            {
                                throw new IOException("Crop image not written");
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            cropActivity.finish();
                            return;
                        }
                        // The picked image's bytes are copied unchanged from its content URI into
                        // the cache file. A failure here closes the screen without a result, even
                        // though the crop file was already written.
                        File sourceFile = new File(cropActivity.getExternalCacheDir(), (new StringBuilder()).append(currentTimeMillis).append("_source.png").toString());
                        try
                        {
                            sourceFile.createNewFile();
                            // try-with-resources closes both streams, even when opening or reading
                            // fails.
                            try (FileOutputStream sourceStream = new FileOutputStream(sourceFile);
                                 InputStream inputStream = cropActivity.getContentResolver().openInputStream(sourceUri))
                            {
                                byte abyte0[] = new byte[8192];
                                int read;
                                // Copies in 8 KB chunks until read reports no more bytes.
                                while ((read = inputStream.read(abyte0)) > 0)
                                {
                                    sourceStream.write(abyte0, 0, read);
                                }
                                sourceStream.flush();
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            cropActivity.finish();
                            return;
                        }
                        // Index 0 is the source copy and index 1 is the crop; the extras below
                        // rely on that order.
                        Uri[] uris = (new Uri[] {
                            Uri.fromFile(sourceFile), Uri.fromFile(cropFile)
                        });
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_photo_file_path", uris[0]);
                        resultIntent.putExtra("selected_crop_photo_path", uris[1]);
                        // The result is OK and carries both file URIs; the finish call after this
                        // block closes the screen.
                        cropActivity.setResult(-1, resultIntent);
                    }
                    // Runs for every id except the picker one.
                    cropActivity.finish();
                }
                break;
            }

            case 6: // '\006'
            {
                RahmenWidgetView rahmenView = (RahmenWidgetView)target;
                Context context = rahmenView.getContext();
                int widgetId = rahmenView.widgetId;
                Intent intent = new Intent();
                // Opens the photo selection screen for this frame widget by explicit component and
                // passes the widget's id under widget_id.
                intent.setComponent(new ComponentName(context, SelectPhotoHideActivity.class));
                intent.putExtra("widget_id", widgetId);
                context.startActivity(intent);
                break;
            }

            case 5: // '\005'
            {
                ClockIos4x4Widget clockWidget = (ClockIos4x4Widget)target;
                // With no clock intent the tap does nothing, and any exception from startActivity
                // is caught and dropped.
                if (clockWidget.clockIntent != null)
                {
                    try
                    {
                        clockWidget.getContext().startActivity(clockWidget.clockIntent);
                    }
                    catch (Exception exception2) { }
                }
                break;
            }

            case 4: // '\004'
            {
                SwitchMaterial wallpaperColorSwitch = ((ClockSettingActivity)target).binding.wallpaperColorSwitch;
                // The whole row acts as a toggle by flipping the wallpaper-color switch.
                wallpaperColorSwitch.setChecked(!wallpaperColorSwitch.isChecked());
                break;
            }

            case 3: // '\003'
                ((BatteryWidgetView)target).clickHandler.handleClick();
                break;

            case 2: // '\002'
            {
                ClockWidget okView = (ClockWidget)target;
                // Same as case 1, except that a failed start returns from the handler instead of
                // breaking out of the switch; both simply end the click.
                if (okView.clickIntent != null)
                {
                    try
                    {
                        okView.getContext().startActivity(okView.clickIntent);
                    }
                    catch (Exception exception)
                    {
                        return;
                    }
                }
                break;
            }

            case 1: // '\001'
            {
                ClockWidget themeView = (ClockWidget)target;
                // Starts the widget's click intent when one exists, and exceptions from starting
                // it are swallowed.
                if (themeView.clickIntent != null)
                {
                    try
                    {
                        themeView.getContext().startActivity(themeView.clickIntent);
                    }
                    catch (Exception exception1) { }
                }
                break;
            }

            case 0: // '\0'
            {
                // BatteryClockWidget.init registers this kind. A null clickIntent means no clock
                // app intent was found, and the tap is ignored.
                BatteryClockWidget batteryClock = (BatteryClockWidget)target;
                if (batteryClock.clickIntent != null)
                {
                    try
                    {
                        batteryClock.getContext().startActivity(batteryClock.clickIntent);
                    }
                    catch (Exception exception3) { }
                }
                break;
            }
        }
    }
}
