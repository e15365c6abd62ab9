/*
 * Empty sub-interface of Pending that adds no methods.
 */
package app.ads;

public interface ListenerTag extends Pending {

}
