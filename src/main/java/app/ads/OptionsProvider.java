/*
 * BaseComponent that also hands out RequestOptions through getRequestOptions.
 */
package app.ads;

public interface OptionsProvider extends BaseComponent {
    RequestOptions getRequestOptions();
}
