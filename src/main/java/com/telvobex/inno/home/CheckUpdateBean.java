package com.telvobex.inno.home;

/**
 * The update-check service's answer, read with gson: code and message, and in data the build
 * number of the newest build (absent when there is no newer build).
 */
public class CheckUpdateBean {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String buildVersionNo;

        public String getBuildVersionNo() {
            return buildVersionNo;
        }
    }
}
