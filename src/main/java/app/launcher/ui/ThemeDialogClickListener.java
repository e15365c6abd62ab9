/*
 * Handles a choice in a theme's dialog from MineThemeTabView. Index 0 applies the theme at the
 * stored position, 1 opens a share chooser, and 2 opens this app's Play listing through UIUtil.
 * The dialog is dismissed after every choice, including any other index.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.theme.store.MineThemeTabView;

public final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final String themeName;
    public final MineThemeTabView tabView;

    public ThemeDialogClickListener(MineThemeTabView tabView, int position, String themeName) {
        this.tabView = tabView;
        this.position = position;
        this.themeName = themeName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String themeName = this.themeName;
        MineThemeTabView tabView = this.tabView;
        if (which == 0) {
            tabView.applyTheme(this.position);
        } else if (which == 1) {
            Context context = tabView.context;
            String pkg = context.getPackageName();
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.launcher_want_share_title));
                // The share message is formatted with the theme name and this app's package name.
                // Any failure to start the chooser is swallowed and the dialog still closes.
                intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.launcher_want_share_message, themeName, pkg));
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)));
            } catch (Exception e) {
            }
        } else if (which == 2) {
            // Uses the launcher's own package name, not the theme's.
            UIUtil.gotoGooglePlay(tabView.context, tabView.context.getPackageName());
        }
        dialogInterface.dismiss();
    }
}
