package com.snappydb;

/**
 * Stand-in for SnappyDB's exception (not served here): a key that is not stored, or a store that
 * cannot be read or written.
 */
public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
