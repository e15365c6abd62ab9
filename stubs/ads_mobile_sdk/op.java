// Stand-in for ads_mobile_sdk.op, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum op {
    COLLECTED_BIDDING_SIGNAL, UNKNOWN;
}
