// Stand-in for AsyncActions, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

public interface AsyncActions {
    Object run(kotlin.coroutines.Continuation continuation);
    Object update(boolean z, kotlin.coroutines.Continuation continuation);
    Object toggle(boolean z, kotlin.coroutines.Continuation continuation);
}
