/*
 * Static wrappers that each pass their arguments unchanged to one platform call. They cover slice
 * metrics, precomputed text parameters, job builder settings, additions to
 * android.app.slice.Slice.Builder and a window cutout mode. None of them keeps state. The Slice
 * used here is the platform class, not the androidx Slice used by other classes in this package.
 */
package slice;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.job.JobInfo;
import android.app.slice.Slice;
import android.app.slice.SliceMetrics;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

import java.util.List;

/**
 * Static helpers around platform slice, job, text and window APIs.
 */
public abstract class SliceBuilderUtils {

    // ── SliceMetrics ──

    public static SliceMetrics createSliceMetrics(Context context, Uri sliceUri) {
        // A new SliceMetrics is built on every call and is not cached.
        return new SliceMetrics(context, sliceUri);
    }

    // ── PrecomputedText.Params ──

    public static PrecomputedText.Params.Builder createTextParamsBuilder(TextPaint paint) {
        // Returns the builder unbuilt, so the caller can set further parameters before building.
        return new PrecomputedText.Params.Builder(paint);
    }

    // ── JobInfo.Builder ──

    public static void markJobImportant(JobInfo.Builder builder) {
        // Only sets the flag to true; nothing here clears it.
        builder.setImportantWhileForeground(true);
    }

    public static void setJobNetwork(JobInfo.Builder builder, NetworkRequest request) {
        // The network request is passed on as given.
        builder.setRequiredNetwork(request);
    }

    // ── Slice.Builder ──

    public static void addSliceInt(Slice.Builder b, int value, String subType, List<String> hints) {
        // This and the add methods below write into the builder they are given; subType and hints
        // go to the platform unchanged.
        b.addInt(value, subType, hints);
    }

    public static void addSliceLong(Slice.Builder b, long value, String subType, List<String> hints) {
        b.addLong(value, subType, hints);
    }

    public static void addSliceAction(Slice.Builder b, PendingIntent intent, Slice slice, String subType) {
        // Attaches the PendingIntent together with the slice shown for that action.
        b.addAction(intent, slice, subType);
    }

    public static void addSliceRemoteInput(Slice.Builder b, RemoteInput remoteInput, String subType, List<String> hints) {
        b.addRemoteInput(remoteInput, subType, hints);
    }

    public static void addSubSlice(Slice.Builder b, Slice subSlice, String subType) {
        b.addSubSlice(subSlice, subType);
    }

    public static void addSliceIcon(Slice.Builder b, Icon icon, String subType, List<String> hints) {
        b.addIcon(icon, subType, hints);
    }

    public static void addSliceBundle(Slice.Builder b, Bundle extras, String subType, List<String> hints) {
        b.addBundle(extras, subType, hints);
    }

    public static void addSliceText(Slice.Builder b, CharSequence text, String subType, List<String> hints) {
        b.addText(text, subType, hints);
    }

    public static void addSliceHints(Slice.Builder b, List<String> hints) {
        // Adds the hints to the slice being built itself, not to one of its items.
        b.addHints(hints);
    }

    // ── WindowManager.LayoutParams ──

    public static void enableCutoutMode(WindowManager.LayoutParams lp) {
        // Short-edges mode lets the window lay out into the display cutout along the short edges
        // of the screen.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
