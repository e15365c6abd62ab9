/*
 * Starts ThemeApplyActivity with the given theme stored under the extra key "theme_data", which
 * the started screen must read back under that same key.
 */
package helper;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.ThemeApplyActivity;

import model.ThemeItem;

/** Opens the apply screen of a downloaded theme. */
public final class ThemeApplyHelper {
    public static void applyTheme(Context context, ThemeItem theme) {
        Intent intent = new Intent(context, ThemeApplyActivity.class);
        intent.putExtra("theme_data", theme);
        context.startActivity(intent);
    }
}
