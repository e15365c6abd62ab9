package modules;

/** A module that a composite component is made of. */
public interface Module {
}
