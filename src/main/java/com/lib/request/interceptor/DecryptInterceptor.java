/*
 * Rewrites successful responses after the network call, choosing the rewrite from the request URL
 * and the body's media type. For a URL ending in .arar, it reads up to ten leading body bytes,
 * inverts every bit of each and adds the result as a zip_password header. For other URLs whose
 * media type has top-level type text, it reads the whole body, passes it to
 * TestSecConverter.decrypt and swaps in the result. Any exception leaves the response as it came.
 */
package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import okio.BufferedSource;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DecryptInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Response response = realChain.proceed(request);
        // Error responses, and bodies that are null or have no content type, pass through
        // unchanged.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    BufferedSource source = body.source();
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        URL url = null;
                        try {
                            HttpUrl httpUrl = request.url();
                            url   = new URL(httpUrl.toString());
                        } catch (MalformedURLException e) {
                            // The outer catch takes this RuntimeException, so a bad URL only
                            // leaves the response untouched.
                            throw new RuntimeException(e);
                        }
                        if (url.toString().endsWith(".arar")) {
                            // Buffers up to 8192 bytes ahead, and returns normally if the body is
                            // shorter.
                            source.request(4L * 2048);
                            InputStream is = source.inputStream();
                            byte[] enc = new byte[10];
                            is.read(enc);
                            for (int ii = 0, len = enc.length; ii < len; ii++) {
                                // The XOR with 0xffffffff flips all eight bits of the byte, so
                                // 0x0F becomes 0xF0. The password string is then built with the
                                // platform default charset.
                                enc[ii] ^= 0xffffffff;
                            }
                            String password = new String(enc);
                            Response.Builder builder = response.newBuilder();
                            builder.addHeader("zip_password", password);
                            return builder.build();
                        } else if (TextUtils.equals("text", mediaType.type())) {
                            // Buffers the body to its end, so readByteArray returns all of it.
                            source.request(Long.MAX_VALUE);
                            byte[] original = source.readByteArray();
                            byte[] content = null;
                            try {
                                content = TestSecConverter.decrypt(original);
                            } catch (Exception e) {
                                // a failed decryption falls back to the original bytes below
                            }
                            // The source has been read to the end, so even the fallback must build
                            // a new body from the saved bytes.
                            if (content == null || content.length == 0) {
                                Response.Builder builder = response.newBuilder();
                                builder.body(ResponseBody.create(mediaType, original));
                                response = builder.build();
                            } else {
                                Response.Builder builder = response.newBuilder();
                                builder.body(ResponseBody.create(mediaType, content));
                                response = builder.build();
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // any failure leaves the response as it is
                }
            }
        }
        return response;
    }
}
