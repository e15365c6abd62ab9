// Stand-in for SharedState, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces name state.SharedState.
package state;

public class SharedState {
}
