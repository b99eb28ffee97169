package com.androidnetworking.error;

/**
 * Stand-in for the Fast Android Networking library's error (not served here): why a request gave
 * no parsed answer (network failure, an HTTP error status, or a body that does not parse).
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
