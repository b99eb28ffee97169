/*
 * Event object holding only a tag string, which is null until a caller assigns it.
 */
package com.telvobex.inno.event_bus_bean;

public class FinishBus {
    public String tag;
}
