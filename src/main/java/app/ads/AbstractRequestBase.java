/*
 * Empty abstract base that only gives subclasses the BaseComponent interface.
 */
package app.ads;

public abstract class AbstractRequestBase implements BaseComponent {
}
