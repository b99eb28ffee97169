/*
 * Event telling whether a dialog is shown, with optional text; the one-argument constructor leaves
 * text null.
 */
package com.telvobex.inno.event_bus_bean;

public class DialogStatus {
    public boolean isShow;
    public String text;

    public DialogStatus(boolean isShow, String text) {
        this.isShow = isShow;
        this.text = text;
    }

    public DialogStatus(boolean isShow) {
        this.isShow = isShow;
    }
}
