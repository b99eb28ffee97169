package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Fast Android Networking library's entry point (not served here): keeps the
 * OkHttp client requests are run with and starts request builders.
 */
public class AndroidNetworking {

    private static OkHttpClient okHttpClient;

    /**
     * Runs requests with a plain OkHttp client.
     */
    public static void initialize(Context context) {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Runs requests with the given client, interceptors included.
     */
    public static void initialize(Context context, OkHttpClient client) {
        okHttpClient = client;
    }

    /**
     * A POST to the URL, with the client set by the last initialize call.
     */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(okHttpClient, url);
    }
}
