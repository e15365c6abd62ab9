package com.welrovan.os14.launcher.mode;

import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;

import cache.SizedCache;

/**
 * Loads launcher data into mBgDataModel: by default a copy of the items the model has loaded; a preview
 * overrides run to build its own. mWidgetProvidersMap keeps the widget providers met while loading.
 */
public class LoaderTask implements Runnable {
    protected final LauncherAppState mApp;
    protected final AllAppsList mBgAllAppsList;
    public final BgDataModel mBgDataModel;
    public final SizedCache<Object, Object> mWidgetProvidersMap = new SizedCache<>(64);
    protected final Object mModelDelegate;
    protected final Object mResults;

    public LoaderTask(LauncherAppState app, AllAppsList bgAllAppsList, BgDataModel dataModel, Object modelDelegate, Object results) {
        mApp = app;
        mBgAllAppsList = bgAllAppsList;
        mBgDataModel = dataModel;
        mModelDelegate = modelDelegate;
        mResults = results;
    }

    @Override
    public void run() {
        synchronized (LauncherModel.sBgDataModel) {
            for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) mBgDataModel.addItem(item);
        }
    }
}
