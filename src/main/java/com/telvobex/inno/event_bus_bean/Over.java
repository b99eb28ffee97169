/*
 * Empty marker event; DeviceStatusData.init posts one after it rebuilds its row lists.
 */
package com.telvobex.inno.event_bus_bean;

public class Over {
}
