package effects;

/** Asked before an effect section is checked; false keeps the previous section checked. */
public interface EffectSelectionListener {
    boolean onEffectSelected(String key);
}
