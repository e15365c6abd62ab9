package app.launcher.ui;

import androidx.recyclerview.widget.c1_2;

/**
 * Declares no members of its own; all behaviour comes from c1_2.
 */
public final class ThemeItemAnimator extends c1_2 {
}
