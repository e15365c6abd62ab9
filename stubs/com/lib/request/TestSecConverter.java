package com.lib.request;

/**
 * Stand-in for the request library's converter of encoded catalogue replies, which the first commit
 * doesn't hold. It decodes nothing: decrypt answers null, so DecryptInterceptor passes the reply on as
 * it came (the stand-in store server serves plain text).
 */
public final class TestSecConverter {
    public static byte[] decrypt(byte[] data) {
        return null;
    }
}
