package themes;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.ThemeApplyActivity;

import model.ThemeItem;

/** Applies a downloaded theme: opens the theme apply screen on it. */
public final class ThemeApplier {
    public static void applyTheme(Context context, ThemeItem item) {
        Intent intent = new Intent(context, ThemeApplyActivity.class);
        intent.putExtra("theme_data", item);
        context.startActivity(intent);
    }
}
