/*
 * BaseLoadError subclass that declares no members of its own.
 */
package app.ads;

public final class LoadException2 extends BaseLoadError {

}
