package app.picker.customization;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.WallpaperStateViewModel;

import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Receives the themed icon data (the icon marks the decorator and icon back sections offer) and
 * hands it to the view model those sections observe.
 */
public final class ThemedIconCallback implements Request.Callback<Object> {
    public final WallpaperStateViewModel viewModel;

    public ThemedIconCallback(WallpaperStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(ArrayList<?> nodes) {
        ((MutableLiveData) viewModel.state.getValue()).postValue(nodes);
    }

    @Override
    public void onUpgrade(ArrayList<?> nodes) {
        onResult(nodes);
    }

    @Override
    public void onFail(Throwable e) {
        Log.e("ThemePickerFragment", "themed icon data failed", e);
    }

    @Override
    public void onRawResult(String rawResponse) {
    }
}
