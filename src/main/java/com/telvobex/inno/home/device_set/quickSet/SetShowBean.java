/*
 * Empty class: it declares no fields or methods and holds no state.
 */
package com.telvobex.inno.home.device_set.quickSet;

public class SetShowBean {
}
