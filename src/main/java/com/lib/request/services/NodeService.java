/*
 * Retrofit GET endpoints that return raw bodies: two take a full URL, and the streaming one does
 * not buffer the body; the third queries the base URL.
 */
package com.lib.request.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NodeService {

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> streamUrl(@Url String url);

    @GET(".")
    Call<ResponseBody> checkVersion(
            @Query("type") String type,
            @Query("version") String version);
}
