package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the Fast Android Networking library's request (not served here): a form POST run
 * by OkHttp on its own background thread, whose answer is parsed by Gson and handed to the
 * listener on the main thread.
 */
public class ANRequest {

    private final OkHttpClient client;
    private final String url;
    private final Map<String, String> bodyParameters;
    private final Object tag;

    private ANRequest(PostRequestBuilder builder) {
        this.client = builder.client;
        this.url = builder.url;
        this.bodyParameters = builder.bodyParameters;
        this.tag = builder.tag;
    }

    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
            form.add(parameter.getKey(), parameter.getValue());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(mainHandler, listener, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(mainHandler, listener, new ANError("HTTP " + response.code() + " from " + url));
                        return;
                    }
                    final T parsed = new Gson().fromJson(body.string(), objectClass);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(parsed);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // RuntimeException covers Gson's JsonSyntaxException for a body that does not parse.
                    deliverError(mainHandler, listener, new ANError(e));
                }
            }
        });
    }

    private static void deliverError(Handler mainHandler, final ParsedRequestListener<?> listener, final ANError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static class PostRequestBuilder {
        private final OkHttpClient client;
        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private Object tag;

        public PostRequestBuilder(OkHttpClient client, String url) {
            this.client = client;
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        /**
         * Set on the OkHttp request, where interceptors can read it.
         */
        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * OkHttp's dispatcher runs calls in the order they are made; with one priority in use
         * there is nothing to reorder.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
