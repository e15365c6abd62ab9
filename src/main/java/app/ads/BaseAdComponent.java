/*
 * Abstract BinderStub base that passes null to its superclass; DEFAULT_VALUE is fixed at zero.
 */
package app.ads;

public abstract class BaseAdComponent extends BinderStub implements ComponentContract {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  protected BaseAdComponent() {
    super(null);
  }
}
