package components;

/** A part that a composite component holds beside its modules. */
public interface ComponentPart {
}
