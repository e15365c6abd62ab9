package effects;

import com.liveeffectlib.LiveEffectItem;

/** Hears a tap on an effect of the effect lists. */
public interface EffectClickListener {
    void onEffectClick(LiveEffectItem item);
}
