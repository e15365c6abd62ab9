/*
 * Final subclass of BaseHolder that adds no fields or methods.
 */
package app.ads;

public final class DefaultRequestBuilder extends BaseHolder {
}
