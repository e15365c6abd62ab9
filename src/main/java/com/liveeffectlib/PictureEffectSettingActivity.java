package com.liveeffectlib;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The picture effect editor: the pictures picked for the selected effect (CallbackDispatcher) and its preview. */
public abstract class PictureEffectSettingActivity extends Activity {
    public EffectAdapter<?> effectAdapter;
    public int selectedIndex;
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public String effectType;
    public int bitmapSize;

    public abstract void refreshBitmaps();

    public abstract void updatePreview();

    /** The effect list; it marks the row whose key is selectKey. */
    public abstract static class EffectAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public Object selectKey;
    }
}
