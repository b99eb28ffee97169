package com.androidnetworking.common;

/**
 * Stand-in for the Fast Android Networking library's request priority (not served here).
 */
public enum Priority {
    MEDIUM
}
