/*
 * Animator listener whose callbacks are all the adapter's empty defaults.
 */
package app.panel.listeners;

import android.animation.AnimatorListenerAdapter;

@SuppressWarnings("unused")
public final class NoopAnimatorListener extends AnimatorListenerAdapter {
}
