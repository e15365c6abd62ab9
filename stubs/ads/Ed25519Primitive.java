// Stand-in for the Ed25519 signer bundled (under its own names) in the Google Mobile Ads next-gen SDK (not served).
package ads;

public class Ed25519Primitive {
}
