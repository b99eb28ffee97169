package com.telvobex.inno.home.device_set.quickSet;

import java.util.Random;

public class CodeUtils {
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Random RANDOM = new Random();

    /**
     * Six random capital letters and digits (without the look-alikes I, O, 0 and 1).
     */
    public static String getRandom6() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
