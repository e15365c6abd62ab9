package app.ads;

import ads_mobile_sdk.nj3;

import kotlin.coroutines.Continuation;

import state.SharedState;

public interface AdServiceContract {

  // Reading the shared state makes its holder initialize together with this interface
  static boolean isEnabled() {
    SharedState current = SharedStateHolder.state;
    return true;
  }

  static int defaultCode() {
    return 0;
  }

  Object process(nj3 request);

  Object start(Continuation continuation);

  Object stop(Continuation continuation);

  /**
   * Both fields are set by method calls, so interface initialization runs them. ENABLED is always
   * true.
   */
  public static final boolean ENABLED = isEnabled();
  public static final int DEFAULT_CODE = defaultCode();
}
