package app.effect;

/** An effect without settings. */
public final class SimpleEffect extends Effect {
}
