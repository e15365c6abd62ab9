package app.launcher.ui;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Declares no members of its own; all behaviour comes from PagerSnapHelper.
 */
public final class ThemeItemAnimator extends PagerSnapHelper {
}
