package com.telvobex.updateservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Stand-in for the online update-check service that AboutActivity and FragmentDeviceStatus ask
 * for a newer build (not reachable here): an HTTP server on this machine's loopback address, on a
 * port the system picks, that answers the check request (a form POST to CHECK_PATH) from the
 * build number it is told is newest. A newer build than the one asked about (the
 * buildBuildVersion parameter) gives data with its buildVersionNo; otherwise the answer is its
 * no-update one, a code and a message with no data.
 * The app keeps its own address: runs and tests add redirect() to the app's HTTP client, which
 * sends the app's requests here.
 */
public class UpdateCheckService {

    public static final String CHECK_PATH = "/apiv2/app/check";

    private final HttpServer server;
    private volatile int newestBuild;

    public UpdateCheckService(int newestBuild) throws IOException {
        this.newestBuild = newestBuild;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(CHECK_PATH, this::check);
        server.start();
    }

    public void setNewestBuild(int newestBuild) {
        this.newestBuild = newestBuild;
    }

    /**
     * Closes the port: requests sent here afterwards are refused.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * An OkHttp interceptor that sends every request of its client to this server, keeping the
     * request's path, query and body.
     */
    public Interceptor redirect() {
        final InetSocketAddress address = server.getAddress();
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme("http")
                        .host(address.getAddress().getHostAddress()).port(address.getPort()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }

    private void check(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"code\":405,\"message\":\"POST only\"}");
                return;
            }
            int asked;
            try {
                asked = Integer.parseInt(formParameter(exchange.getRequestBody(), "buildBuildVersion"));
            } catch (NumberFormatException e) {
                answer(exchange, 400, "{\"code\":400,\"message\":\"buildBuildVersion is not a build number\"}");
                return;
            }
            int newest = newestBuild;
            if (newest > asked) {
                answer(exchange, 200, "{\"code\":0,\"message\":\"\",\"data\":{\"buildVersionNo\":\"" + newest + "\"}}");
            } else {
                answer(exchange, 200, "{\"code\":0,\"message\":\"no newer build\"}");
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The value of one parameter of an application/x-www-form-urlencoded body, null when absent.
     */
    private static String formParameter(InputStream body, String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.US_ASCII).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
