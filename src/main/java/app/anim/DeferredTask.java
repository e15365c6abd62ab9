/*
 * Runs one of several small deferred actions, chosen by the operation code given at construction,
 * and casts target and payload to the types that code expects. Codes 0 and 14 read saved weather
 * data, parse it into a forecast and post it back to a widget view. Code 1 copies a stream into an
 * image cache file, and codes 3 to 5 recolor a digital clock from wallpaper palettes. The other
 * codes show toasts, set bitmaps or drawables, refresh frame lists, resume a coroutine, keep a
 * serial executor moving or forward a value to a callback. The creator must pair each code with
 * matching objects; a mismatch fails with ClassCastException when the task runs.
 */
package app.anim;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.palette.graphics.Palette;
import androidx.work.impl.utils.SerialExecutor;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BitmapConsumer;
import app.callback.PointConsumer;
import app.core2.ClockHolder;
import app.core2.HourlyForecastList;
import app.core2.MultiRoleHolder;
import app.core2.WeatherLocation;
import app.theme.util.IconViews;
import app.tasks.LibAccess;
import app.ui2.CacheFiles;
import weather.WeatherParser;
import homewidget.IosSearchWidgetView;
import homewidget.MusicWidgetView;

import com.galnerel.edit.studio.MainActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameEditActivity;

import frame.edit.FrameListAdapter;
import frame.edit.FrameSaveTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    /**
     * Selects the switch case. Any value outside 0 to 15 falls to the default branch, which
     * expects an IosSearchWidgetView target.
     */
    public final int operation;
    public final Object payload;
    public final Object target;

    public DeferredTask(int operation, Object target, Object payload) {
        this.operation = operation;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so exactly one action runs per call to run.
        switch (operation) {
            case 0:
                boolean showing = SidebarLayoutCustom.rebuildPending;
                SidebarLayoutCustom sidebarLayoutCustom = (SidebarLayoutCustom) target;
                // Loads the weather string saved in the widget's weather preferences. An empty or
                // null result ends the task without touching the sidebar.
                String weatherData = WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getWeatherPrefs(sidebarLayoutCustom.getContext()));
                if (!TextUtils.isEmpty(weatherData)) {
                    WeatherLocation location = (WeatherLocation) payload;
                    // The parser may return null for data it cannot use; in that case nothing is
                    // posted.
                    HourlyForecastList forecast = WeatherParser.parseForecast(weatherData, location);
                    if (forecast != null) {
                        // View.post queues the update on the view's UI thread, so the parsing
                        // above can run on any thread. The 21 selects the action inside the posted
                        // runnable.
                        sidebarLayoutCustom.post(new n_2(sidebarLayoutCustom, 21, forecast, location));
                        return;
                    }
                    return;
                }
                return;
            case 1: {
                Context context = (Context) target;
                InputStream inputStream2 = (InputStream) payload;
                FileOutputStream fileOutputStream = null;
                try {
                    // Context.getDir creates the private "image" directory when it is missing. The
                    // mkdirs check below covers the case where it still does not exist.
                    File dir = new ContextWrapper(context).getDir("image", 0);
                    File file = new File(dir, "wallpaper_cache");
                    if (!dir.exists() && !dir.mkdirs()) {
                        Log.e("b.a", "\u521b\u5efa\u7f13\u5b58\u76ee\u5f55\u5931\u8d25\uff1a" + dir.getAbsolutePath());
                        return;
                    }
                    // An old cache file is deleted first, so the copy always starts from a new,
                    // empty file.
                    if (file.exists()) {
                        String cachePath = CacheFiles.cachePath;
                        try {
                            file.delete();
                        } catch (Throwable th) {
                            kotlin.ResultKt.createFailure(th);
                        }
                    }
                    try {
                        file.createNewFile();
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            try {
                                // Copies in 4096-byte chunks until read returns -1. A read or
                                // write error stops the copy, is logged and removes the partial
                                // file.
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = inputStream2.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                fileOutputStream.flush();
                                file.getAbsolutePath();
                            } catch (Exception e3) {
                                Log.e("b.a", "Failed to copy wallpaper cache", e3);
                                file.delete();
                            }
                        } catch (Exception e2) {
                            // the cache file could not be opened, nothing is written
                        }
                    } catch (IOException e) {
                        Log.e("b.a", "\u4fdd\u5b58\u58c1\u7eb8\u7f13\u5b58\u5931\u8d25", e);
                    }
                    try {
                        // Rewinds the input to its mark, when the stream supports that, so the
                        // same stream can be read again after the copy. Any failure to reset is
                        // ignored.
                        inputStream2.reset();
                    } catch (Throwable th) {
                    }
                } catch (Throwable th) {
                    // any other failure is ignored; an open stream is still closed below
                }
                // Closes the output stream on every path that opened it. The input stream is left
                // open for the caller.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 2:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation = (kotlinx.coroutines.CancellableContinuation<kotlin.Unit>) target;
                // Resumes the waiting coroutine with Unit without dispatching it again on the
                // given dispatcher.
                continuation.resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher) payload, unit);
                return;
            case 3:
                LiuDigtalClock.onPalettesLoaded((LiuDigtalClock) target, (Palette[]) payload);
                return;
            case 4:
                // Here the target is a MultiRoleHolder whose extra field holds the clock being
                // recolored.
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) ((MultiRoleHolder) target).extra;
                Palette palette;
                // In auto mode with a non-null palette, a dark palette gives mDarkColor and any
                // other palette gives mLightColor. Without a palette or auto mode, a fixed dark or
                // light setting picks its color; otherwise the text color is left as it is.
                if (LiuDigtalClock.isAutoTextColor(liuDigtalClock) && (palette = (Palette) payload) != null) {
                    if (MultiRoleHolder.getInstance().isDarkPalette(palette)) {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mDarkColor);
                    } else {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mLightColor);
                    }
                } else if (LiuDigtalClock.isDarkTextColor(liuDigtalClock) || LiuDigtalClock.isLightTextColor(liuDigtalClock)) {
                    liuDigtalClock.updateTextColor(LiuDigtalClock.isDarkTextColor(liuDigtalClock) ? liuDigtalClock.mDarkColor : liuDigtalClock.mLightColor);
                }
                int iconRes;
                // Icon order is the clock's current weather icon, then the icon of the stored
                // location, then a fixed default resource when neither exists.
                if (LiuDigtalClock.getWeather(liuDigtalClock) != null) {
                    iconRes = LiuDigtalClock.getWeather(liuDigtalClock).getIconRes();
                } else {
                    WeatherLocation weatherLocation = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(LiuDigtalClock.getClockContext(liuDigtalClock)), null);
                    iconRes = weatherLocation != null ? weatherLocation.getIconRes() : 2131234613;
                }
                // When live weather icons are enabled and weather is present, the icon is taken
                // from the shared icon table at the weather's iconIndex.
                if (liuDigtalClock.userLiveWeatherIcon && LiuDigtalClock.getWeather(liuDigtalClock) != null) {
                    iconRes = HourlyForecastList.getIcons()[LiuDigtalClock.getWeather(liuDigtalClock).iconIndex];
                }
                liuDigtalClock.updateImageColor(iconRes);
                return;
            case 5:
                MultiRoleHolder holder = (MultiRoleHolder) target;
                holder.getClass();
                Palette[] palettes = (Palette[]) payload;
                // Only the first palette is checked, and a null entry leaves the color unchanged.
                // A dark palette gives mDarkColor and any other gives mLightColor.
                if (palettes[0] != null) {
                    if (!MultiRoleHolder.getInstance().isDarkPalette(palettes[0])) {
                        LiuDigtalClock liuDigtalClock2 = ((ClockHolder) holder.extra).clock;
                        liuDigtalClock2.updateTextColor(liuDigtalClock2.mLightColor);
                        return;
                    }
                    LiuDigtalClock liuDigtalClock3 = ((ClockHolder) holder.extra).clock;
                    liuDigtalClock3.updateTextColor(liuDigtalClock3.mDarkColor);
                    return;
                }
                return;
            case 6:
                int flag = MainActivity.DEFAULT_FLAG;
                // Reports success by appending the created item's name from the payload to the
                // message.
                Toast.makeText((Context) target, "已创建 " + ((String) payload), Toast.LENGTH_SHORT).show();
                return;
            case 7:
                // A failure message stays visible longer than a success.
                Toast.makeText((MainActivity) target, "创建失败：" + ((Exception) payload).getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 8:
                ((IconViews) target).iconView.setImageBitmap((Bitmap) payload);
                return;
            case 9:
                FrameEditActivity frameEditActivity = (FrameEditActivity) target;
                // Nothing is touched once the activity is destroyed. A null adapter only hides the
                // loading view.
                if (!frameEditActivity.isDestroyed()) {
                    frameEditActivity.getBinding().loadingView.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = (FrameListAdapter) payload;
                    if (adapter != null) {
                        // A non-null adapter is told that its whole data set changed, so every
                        // visible frame row is redrawn.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((FrameSaveTask) target).run();
                int index = 0;
                while (true) {
                    ArrayList arrayList = (ArrayList) payload;
                    if (index < arrayList.size()) {
                        ((AddImageView) arrayList.get(index)).setDrawAdd(true);
                        ((AddImageView) arrayList.get(index)).invalidate();
                        index++;
                    } else {
                        return;
                    }
                }
            case 11:
                Runnable runnable = (Runnable) target;
                SerialExecutor executor = (SerialExecutor) payload;
                // The finally block calls the executor's scheduleNext through LibAccess even when
                // the runnable throws, so the next queued task still runs.
                try {
                    runnable.run();
                } finally {
                    LibAccess.call(SerialExecutor.class, "scheduleNext", executor);
                }
                return;
            case 12:
                ((BitmapConsumer) target).accept((Bitmap) payload);
                return;
            case 13:
                ((PointConsumer) target).accept((Point) payload);
                return;
            case 14:
                MusicWidgetView musicWidgetView = (MusicWidgetView) target;
                // Same flow as code 0, but the parsed forecast goes to the music widget, and the
                // posted runnable uses action 23.
                String weatherData2 = WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getWeatherPrefs(musicWidgetView.getContext()));
                if (!TextUtils.isEmpty(weatherData2)) {
                    WeatherLocation location2 = (WeatherLocation) payload;
                    HourlyForecastList forecast2 = WeatherParser.parseForecast(weatherData2, location2);
                    if (forecast2 != null) {
                        musicWidgetView.post(new androidx.fragment.app.e_2(musicWidgetView, 23, forecast2, location2));
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((View) target).setBackground((Drawable) payload);
                return;
            default:
                // Every code not listed above lands here and sets the search widget's icon.
                IosSearchWidgetView iosSearchWidgetView = (IosSearchWidgetView) target;
                iosSearchWidgetView.iconView.setImageDrawable((Drawable) payload);
                return;
        }
    }
}
