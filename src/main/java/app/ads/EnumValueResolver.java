/*
 * Resolves an int to an l7 through get on the collection l7.a() returns, throwing when the result
 * is null.
 */
package app.ads;

public final class EnumValueResolver {
    public static ads_mobile_sdk.l7 fromValue(int i) throws Exception {
        ads_mobile_sdk.l7 value = (ads_mobile_sdk.l7) ads_mobile_sdk.l7.a().get(i);
        if (value != null) {
            return value;
        }
        // For 7 the message reads "Invalid for value enum app.ads.EnumValueResolver: 7".
        String name = EnumValueResolver.class.getName();
        StringBuilder sb = new StringBuilder("Invalid for value enum ");
        sb.append(name);
        sb.append(": ");
        sb.append(i);
        throw new Exception(sb.toString());
    }
}
