package anim;

/** Holds one value made on first use (for the floating menu's icon: the holder of its rotation animator). */
public final class AnimatorHolder {
    public Object value;
}
