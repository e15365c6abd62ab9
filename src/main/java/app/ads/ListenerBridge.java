/*
 * Extends BaseListener without declaring any methods of its own.
 */
package app.ads;

public interface ListenerBridge extends BaseListener {
}
