package openid;

/** State of the OpenID binding that the connection reads when it connects. */
public final class OpenIdConstants {
    public static int value;

    private OpenIdConstants() {
    }
}
