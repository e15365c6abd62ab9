/*
 * Registry that holds no components at all.
 */
package app.ads;

public final class EmptyRegistry implements ComponentRegistry {
  @Override
  public final boolean hasComponent(Class cls) {
    // Every class is reported absent, so callers that check this first never reach getComponent.
    return false;
  }

  @Override
  public final ComponentInfo getComponent(Class cls) {
    throw new IllegalStateException("This should never be called.");
  }
}
