/*
 * Event object carrying a dialog's message text, its left and right button labels, and a showType
 * value.
 */
package com.telvobex.inno.event_bus_bean;

public class AlertDialogEventBus {

    public String content;
    public String left;
    public String right;
    public int showType = 0;

    public AlertDialogEventBus(String content, String left, String right,int showType) {
        this.content = content;
        this.left = left;
        this.right = right;
        this.showType=showType;
    }
}
