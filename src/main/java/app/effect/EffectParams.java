package app.effect;

/** Extra state of an effect: the factor it scales its motion by. */
public final class EffectParams {
    public float factor;
}
