// Stand-in for ads_mobile_sdk.ol1, an internal of the Google Mobile Ads next-gen SDK (not served): a map entry descriptor.
package ads_mobile_sdk;

public class ol1 {
    public ol1(zn3 keyType, zn3 valueType, Object defaultValue) {}
}
