/*
 * Two coroutine-style fetch overloads: one takes a Gson JsonObject, the other a string body.
 */
package app.ads;

import com.google.gson.JsonObject;

public interface Fetcher {
    Object fetch(JsonObject json, String value, kotlin.coroutines.Continuation continuation);

    Object fetch(String body, String value, kotlin.coroutines.Continuation continuation);
}
