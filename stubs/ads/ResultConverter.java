// Stand-in for ResultConverter, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces name.
package ads;

public interface ResultConverter {
    Object convert(ads_mobile_sdk.oh2 input);
}
