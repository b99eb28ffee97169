/*
 * Event holding an int type; the only constructor always overwrites its -1 initial value.
 */
package com.telvobex.inno.event_bus_bean;

public class StartMode {

    public int type = -1;

    public StartMode(int t) {
        type = t;
    }
}
