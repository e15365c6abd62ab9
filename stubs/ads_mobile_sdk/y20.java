// Stand-in for ads_mobile_sdk.y20, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum y20 {
    TAILORED_WARNING_CT, TAILORED_WARNING_CT_ACCOUNT_INFO, TAILORED_WARNING_CT_BASE, TAILORED_WARNING_SUSPICIOUS, TAILORED_WARNING_SUSPICIOUS_BASE, UNSPECIFIED;
}
