package com.lib.request.services;

import qg.t0_2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NodeService {

    @GET
    Call<t0_2> fetchUrl(@Url String url);

    /**
     * Streaming keeps Retrofit from buffering the whole body in memory, so large responses can be
     * read in chunks.
     */
    @GET
    @Streaming
    Call<t0_2> streamUrl(@Url String url);

    @GET(".")
    Call<t0_2> checkVersion(
            @Query("type") String type,
            @Query("version") String version);
}
