/*
 * Callback implementation that overrides nothing and has no state.
 */
package app.ads;

public final class NoopListener implements Callback {}
