/*
 * On a click, opens the suggested app's market URL through UIUtil, passing the launcher that
 * AppsCustomizePagedView.getLauncher returns for the stored paged view; mMarketUrl is read from
 * info at click time.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.util.UIUtil;

/**
 * Opens the suggested app's market URL, using the launcher as context.
 */
final class SuggestAppMarketClickListener implements View.OnClickListener {
    final AppsCustomizePagedView pagedView;
    final SuggestAppInfo info;

    public SuggestAppMarketClickListener(AppsCustomizePagedView pagedView, SuggestAppInfo info) {
        this.pagedView = pagedView;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        UIUtil.gotoGooglePlayByUrl(AppsCustomizePagedView.getLauncher(pagedView), info.mMarketUrl);
    }
}
