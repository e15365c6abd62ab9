/*
 * Passes a trace tag straight to JobInfo.Builder.setTraceTag.
 */
package app.platform;

import android.app.job.JobInfo;

public abstract class JobTraces {
    public static void applyTraceTag(final JobInfo.Builder builder, final String traceTag) {
        builder.setTraceTag(traceTag);
    }
}
