package k7;

/** The frame renderer a video export uses when its request names none (DispatchRunnable kind 5). */
public final class DefaultRenderer {
}
