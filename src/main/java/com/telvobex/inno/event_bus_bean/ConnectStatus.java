/*
 * Event holding a connection flag; building one also copies that flag into the static
 * USBDataHandler.connect field.
 */
package com.telvobex.inno.event_bus_bean;

import com.telvobex.inno.usb_utils.USBDataHandler;

public class ConnectStatus {
    public ConnectStatus(boolean connect){
        this.connect= connect;
        USBDataHandler.connect=this.connect;
    }
    public boolean connect = false;
}
