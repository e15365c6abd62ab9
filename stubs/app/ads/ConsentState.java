// Stand-in for ConsentState, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

public class ConsentState {
}
