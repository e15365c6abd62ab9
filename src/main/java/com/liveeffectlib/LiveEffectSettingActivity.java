package com.liveeffectlib;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings of one live effect: a preview of the chosen effect and, for a breath light, one swatch
 * per colour. The effect list's click listener sets the chosen item and refreshes the preview.
 */
public class LiveEffectSettingActivity extends AppCompatActivity {
    public LiveEffectItem currentItem;
    public String itemKey;
    public LiveEffectView effectPreview;
    public int[] breathColors;
    public LinearLayout colorViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        effectPreview = new LiveEffectView(this, null);
        root.addView(effectPreview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        colorViews = new LinearLayout(this);
        root.addView(colorViews);
        setContentView(root);
    }

    /** Shows the current item in the preview. */
    public void refreshPreview() {
        effectPreview.setLiveEffectItem(currentItem);
    }

    /** One swatch per colour. */
    public void updateColorViews(int[] colors) {
        colorViews.removeAllViews();
        for (int color : colors) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(color));
            colorViews.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1f));
        }
    }
}
