/*
 * Empty ContextElement implementation that carries no state and overrides nothing.
 */
package app.ads;

import coroutines.ContextElement;

public final class CoroutineContextElement implements ContextElement {}
