/*
 * Thin static wrappers that each make one platform call with a fixed argument, such as a start
 * mode, a job namespace or an SDK name. Each returns that call's result where it has one. The
 * class holds no state and needs no call order, and its two empty methods do nothing.
 */
package app.callbacks2;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.view.View;
import android.widget.EditText;

public abstract class ApiCompat {
    // Intentionally empty.
    public static void noOp() {
    }

    // Intentionally empty.
    public static void emptyHook() {
    }

    public static void newDeletionRequestBuilder() {
        // The builder is created and dropped at once; constructing it is the method's only effect,
        // and nothing is returned.
        new DeletionRequest.Builder();
    }

    public static ActivityOptions allowBackgroundStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static ActivityOptions allowCreatorBackgroundStart(ActivityOptions options) {
        return options.setPendingIntentCreatorBackgroundActivityStartMode(1);
    }

    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        // Returns a scheduler limited to this namespace, so jobs scheduled or queried through it
        // are kept apart from jobs in other namespaces.
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder setAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.libraries.ads.mobile.sdk");
    }

    public static void setHandwritingOffsets(View searchBar, float offsetLeft, float offsetRight) {
        // Top and bottom offsets stay zero, so only the left and right edges of the handwriting
        // bounds are extended.
        searchBar.setHandwritingBoundsOffsets(offsetLeft, 0.0f, offsetRight, 0.0f);
    }
}
