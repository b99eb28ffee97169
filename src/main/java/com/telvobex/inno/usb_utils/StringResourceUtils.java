/*
 * Resolves a string resource id through the static App.instance, so it needs no Context but does
 * need that instance to be set.
 */
package com.telvobex.inno.usb_utils;

import android.app.Application;

import com.telvobex.inno.App;

public class StringResourceUtils {

    public static String getStringFromId(int string_id) {
        Application application = App.instance;
        String str = application.getResources().getString(string_id);
        return str;
    }

}
