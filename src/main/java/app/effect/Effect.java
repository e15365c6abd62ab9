package app.effect;

/** A page effect that EffectCache builds once per effect code. */
public abstract class Effect {
}
