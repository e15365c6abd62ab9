/*
 * Callback interface that receives one boolean result through onResult.
 */
package app.ads;

public interface BooleanCallback {
  void onResult(boolean value);
}
