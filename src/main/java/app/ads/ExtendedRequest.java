/*
 * Empty sub-interface of ValueHolder that adds no methods.
 */
package app.ads;

public interface ExtendedRequest extends ValueHolder {

}
