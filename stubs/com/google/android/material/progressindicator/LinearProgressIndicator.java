// Stands in for Material Components' LinearProgressIndicator (material 1.3+, whose resources aapt1 refuses; the build
// uses material 1.2.1): a horizontal ProgressBar, only what the wallpaper module's download dialog inflates.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
