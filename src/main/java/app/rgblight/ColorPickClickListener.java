/*
 * On click, builds a c_2 from the activity and the color at colorIndex, attaches a MultiTypeBridge
 * that wraps this listener, and shows it.
 */
package app.rgblight;

import android.view.View;
import android.widget.ImageView;

import com.android.colorpicker.c_2;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

import app.bridge.MultiTypeBridge;

public final class ColorPickClickListener implements View.OnClickListener {
    public final ImageView imageView;

    public final int[] colors;
    public final int colorIndex;

    public final BreathLightSettingActivity activity;

    public ColorPickClickListener(BreathLightSettingActivity activity, int[] colors, int colorIndex, ImageView imageView) {
        this.activity = activity;
        this.colors = colors;
        this.colorIndex = colorIndex;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        int i = colors[colorIndex];
        BreathLightSettingActivity activity = this.activity;
        c_2 dialog = new c_2(activity, i);
        // The bridge receives this listener, so it can reach the public fields colors, colorIndex
        // and imageView.
        dialog.j = new MultiTypeBridge(this, 9);
        dialog.b(false);
        dialog.c(false);
        dialog.show();
    }
}
