/*
 * Empty marker class with no fields or methods, so only its type carries meaning.
 */
package com.telvobex.inno.event_bus_bean;

public class PowerCheck {
}
