package androidx.core.view;

/**
 * The download-progress poster of app.progress (filed by the shrinker under this name): a
 * ProgressResponseBody holding it reports its read progress to the listener registered for its URL.
 */
public final class DifferentialMotionFlingController$$ExternalSyntheticLambda0 {
}
