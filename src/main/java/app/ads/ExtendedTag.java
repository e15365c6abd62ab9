/*
 * Sub-interface of Extension that declares nothing further.
 */
package app.ads;

public interface ExtendedTag extends Extension {

}
