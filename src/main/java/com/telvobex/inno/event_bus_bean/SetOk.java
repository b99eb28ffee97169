/*
 * Event wrapping a single boolean result, b, which its only constructor sets.
 */
package com.telvobex.inno.event_bus_bean;

public class SetOk {
    /**
     * 设置型操作的结果
     */
    public boolean b = false;

    public SetOk(boolean bb) {
        b = bb;
    }
}
