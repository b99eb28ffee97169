/*
 * Logs one line through KLog before each HTTP call and one after it, with the elapsed
 * milliseconds; a single shared instance serves every client it is added to.
 */
package com.telvobex.inno.base;

import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each HTTP request and its response status line, with the time taken.
 */
public class LoggingInterceptor implements Interceptor {
    private static final LoggingInterceptor INSTANCE = new LoggingInterceptor();

    public static LoggingInterceptor getInstance() {
        return INSTANCE;
    }

    private LoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        KLog.d("--> " + request.method() + " " + request.url());
        long startTime = System.currentTimeMillis();
        // The time covers everything after this interceptor in the chain. For example, a 200 reply
        // after 35 ms logs "<-- 200 OK <url> (35ms)".
        Response response = chain.proceed(request);
        KLog.d("<-- " + response.code() + " " + response.message() + " " + request.url()
                + " (" + (System.currentTimeMillis() - startTime) + "ms)");
        return response;
    }
}
