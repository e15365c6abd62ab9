/*
 * Insets listener that sets a view's top padding to the `picker_top_padding` dimension, whatever
 * the actual inset size. It then consumes the system window insets so child views do not apply
 * them again.
 */
package app.picker.customization;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.view.WindowInsets;

public final class TopPaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ThemePickerFragment fragment;

    public TopPaddingInsetsListener(ThemePickerFragment themePickerFragment) {
        this.fragment = themePickerFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // getDimension returns pixels as a float, and the cast truncates, so 24.75 becomes 24.
        view.setPadding(view.getPaddingLeft(), (int) this.fragment.getResources().getDimension(R.dimen.picker_top_padding), view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets.consumeSystemWindowInsets();
    }
}
