/*
 * Thin static wrappers around JobInfo.Builder, WallpaperManager, ExifInterface and
 * CompletableFuture calls. Each forwards its arguments unchanged and returns the framework's
 * result.
 */
package app.platform;

import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class PlatformCompat {
    public static void doNothing() {
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    /**
     * The null argument is the visible-crop hint, so the whole bitmap is used. The boolean goes
     * into setBitmap's allowBackup slot, flags selects the system or lock wallpaper, and the
     * returned int is the new wallpaper id.
     */
    public static int setWallpaperBitmap(WallpaperManager manager, Bitmap bitmap, boolean crop, int flags) throws IOException {
        return manager.setBitmap(bitmap, null, crop, flags);
    }

    /**
     * Same argument layout as setWallpaperBitmap, but the image is read from the stream.
     */
    public static int setWallpaperStream(WallpaperManager manager, InputStream stream, boolean crop, int flags) throws IOException {
        return manager.setStream(stream, null, crop, flags);
    }

    public static ExifInterface readExif(InputStream input) throws IOException {
        return new ExifInterface(input);
    }

    public static Drawable getBuiltInWallpaper(WallpaperManager manager) {
        // 2 is WallpaperManager.FLAG_LOCK, so this asks for the built-in lock-screen wallpaper.
        return manager.getBuiltInDrawable(2);
    }

    /**
     * If the future is already done, complete leaves it unchanged; the boolean it returns is
     * dropped.
     */
    public static void completeFuture(CompletableFuture future, Object result) {
        future.complete(result);
    }

    public static void failFuture(CompletableFuture future, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

    public static void failFutureWithHttp(CompletableFuture future, HttpException error) {
        future.completeExceptionally(error);
    }

    public static void completeFutureWithResponse(CompletableFuture future, Response response) {
        future.complete(response);
    }
}
