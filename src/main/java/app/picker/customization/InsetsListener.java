/*
 * Window insets listener with two modes; both consume the system window insets so child views do
 * not apply them again. Kind 0 zeroes a view's top padding. Any other kind passes the insets to a
 * DrawerLayout's children and lets the drawer draw only when there is a top inset or a background.
 */
package app.picker.customization;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The top padding is forced to 0 whatever the inset size; the other sides keep
                // their padding.
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets.consumeSystemWindowInsets();
            default:
                DrawerLayout drawerLayout = (DrawerLayout) view;
                int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
                boolean willNotDraw = false;
                boolean hasTopInset = systemWindowInsetTop > 0;
                drawerLayout.setChildInsets(windowInsets, hasTopInset);
                // For example, a top inset of 0 with no background gives willNotDraw true, so
                // onDraw is skipped. A top inset of 24 keeps drawing on.
                if (!hasTopInset && drawerLayout.getBackground() == null) {
                    willNotDraw = true;
                }
                drawerLayout.setWillNotDraw(willNotDraw);
                // Relayout lets the children pick up the new insets.
                drawerLayout.requestLayout();
                return windowInsets.consumeSystemWindowInsets();
        }
    }
}
