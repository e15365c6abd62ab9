/*
 * Final class with no members; it holds no constants or behaviour.
 */
package app.ads;

public final class Constants {

}
