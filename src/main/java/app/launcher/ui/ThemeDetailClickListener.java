/*
 * Click handler for a ThemeDetailActivity. Mode 0 toggles the like state of the shown theme,
 * updating its count, the icon, the stored values and the count text. Any other mode drives the
 * download button: it applies a downloaded theme, opens the prime screen for a locked prime theme,
 * or starts the download.
 */
package app.launcher.ui;

import android.content.Intent;
import android.view.View;

import app.databinding2.ThemeStoreDetailBinding;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemePreviewActivity;

import helper.ThemeApplyHelper;

import java.util.ArrayList;
import com.welrovan.os14.launcher.R;

public final class ThemeDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemeDetailActivity activity;

    public ThemeDetailClickListener(ThemeDetailActivity themeDetailActivity, int i) {
        this.mode = i;
        this.activity = themeDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeDetailActivity themeDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    int defaultPosition = ThemeDetailActivity.DEFAULT_POSITION;
                    // The branch reads the old isLiked, which is flipped only at the end; for
                    // example, an unliked theme with 10 likes goes to 11, shows ic_like2 and is
                    // stored as liked.
                    if (themeDetailActivity.getDataBean().isLiked) {
                        themeDetailActivity.getDataBean().likeCount--;
                        themeDetailActivity.getBinding().likeIcon.setImageResource(R.drawable.ic_like);
                        ThemeUtils.removeLike(themeDetailActivity, themeDetailActivity.getDataBean());
                        ThemeUtils.setLiked(themeDetailActivity, themeDetailActivity.getDataBean().name, false);
                    } else {
                        themeDetailActivity.getDataBean().likeCount++;
                        themeDetailActivity.getBinding().likeIcon.setImageResource(R.drawable.ic_like2);
                        ThemeUtils.addLike(themeDetailActivity, themeDetailActivity.getDataBean());
                        ThemeUtils.setLiked(themeDetailActivity, themeDetailActivity.getDataBean().name, true);
                    }
                    String str = themeDetailActivity.getDataBean().name;
                    // In either branch, the count is saved under the theme's name after the
                    // change, and the same value is shown in likeCount.
                    ThemeUtils.setLikeCount(themeDetailActivity, themeDetailActivity.getDataBean().likeCount, str);
                    ThemeStoreDetailBinding binding = themeDetailActivity.getBinding();
                    String valueOf = String.valueOf(themeDetailActivity.getDataBean().likeCount);
                    binding.likeCount.setText(valueOf);
                    themeDetailActivity.getDataBean().isLiked = !themeDetailActivity.getDataBean().isLiked;
                    return;
                }
            default:
                {
                    int defaultPosition = ThemeDetailActivity.DEFAULT_POSITION;
                    // The checks run in order: a downloaded theme is applied even if it is prime,
                    // and the prime check comes before the download.
                    if (themeDetailActivity.isDownloaded()) {
                        ArrayList loadedThemes = ThemePreviewActivity.loadedThemes;
                        ThemeApplyHelper.applyTheme(themeDetailActivity, themeDetailActivity.getDataBean());
                    } else if (themeDetailActivity.getDataBean().isPrime && !SimpleStoreActivity.isPrimeUser(themeDetailActivity)) {
                        // The prime screen is reached through an implicit action that setPackage
                        // restricts to this app's package.
                        Intent intent = new Intent("com.welrovan.PrimeActivity");
                        intent.setPackage(themeDetailActivity.getPackageName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If the prime screen cannot be started, the prime theme stays locked.
                        try {
                            themeDetailActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (themeDetailActivity.getBinding().downloadButton.getState() == 0) {
                        themeDetailActivity.startDownload();
                    }
                    return;
                }
        }
    }
}
