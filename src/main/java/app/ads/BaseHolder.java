/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package app.ads;

public abstract class BaseHolder {

}
