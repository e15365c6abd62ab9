/*
 * Pushes fetched wallpaper lists into the view model. Fresh results and upgrades are both set on
 * the MutableLiveData held inside `viewModel.state`, so observers see either one the same way. Raw
 * responses are only logged as JSON, and onFail does nothing.
 */
package app.picker.customization;

import androidx.lifecycle.MutableLiveData;

import com.lib.request.Request;

import java.util.ArrayList;

import app.callbacks.WallpaperStateViewModel;

import util.Helpers;

public final class WallpaperRequestCallback implements Request.Callback {
    public final WallpaperStateViewModel viewModel;

    public WallpaperRequestCallback(WallpaperStateViewModel wallpaperStateViewModel) {
        this.viewModel = wallpaperStateViewModel;
    }

    @Override
    public final void onFail(Throwable th) {
    }

    @Override
    public final void onRawResult(String str) {
        Helpers.INSTANCE.logJson(str);
    }

    @Override
    public final void onResult(ArrayList list) {
        ((MutableLiveData) this.viewModel.state.getValue()).setValue(list);
    }

    @Override
    public final void onUpgrade(ArrayList list) {
        ((MutableLiveData) this.viewModel.state.getValue()).setValue(list);
    }
}
