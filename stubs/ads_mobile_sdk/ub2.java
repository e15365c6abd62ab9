// Stand-in for ads_mobile_sdk.ub2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum ub2 {
    USER_POPULATION_UNSPECIFIED;

    public static ub2 a(int number) {
        return number == 0 ? USER_POPULATION_UNSPECIFIED : null;
    }
}
