// Stand-in for v.i_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package v;

public class i_2 {
}
