package effects;

import android.content.Context;

import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectView;

import java.util.ArrayList;

/** The items of a live wallpaper (effects) and the effects built from them (layers), with the parallax sensitivity. */
public class EffectGroup {
    public final Context context;
    public ArrayList effects;
    public ArrayList<EffectFactory> layers;
    public float sensitivityX = 0.5f;
    public float sensitivityY = 0.5f;

    public EffectGroup(Context context) {
        this.context = context;
    }

    /** Releases the old layers and builds one for each item. */
    public void reload() {
        if (layers != null) {
            for (EffectFactory layer : layers) if (layer.effect != null) layer.effect.release();
        }
        layers = new ArrayList<>();
        if (effects == null) return;
        for (Object item : effects) {
            layers.add(new EffectFactory(context, LiveEffectView.typeOf((LiveEffectItem) item), (LiveEffectItem) item));
        }
    }
}
