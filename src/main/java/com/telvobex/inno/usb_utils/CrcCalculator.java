/*
 * Computes a CRC-16 over a byte array with initial value 0xFFFF and the reflected polynomial
 * 0xA001 (the Modbus form, no final XOR), returned as two bytes.
 */
package com.telvobex.inno.usb_utils;

public class CrcCalculator {
    public static byte[] getCrc16(byte[] bytes) {
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;

        int i, j;
        for (i = 0; i < bytes.length; i++) {
            CRC ^= ((int) bytes[i] & 0x000000ff);
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) > 0) {
                    CRC = (CRC >> 1) ^ POLYNOMIAL;
                } else {
                    CRC = CRC >> 1;
                }
            }
        }
        return intToBytes(CRC);
    }

    /**
     * 整形转成字节数组
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[2];
        // Only the low 16 bits are kept, low byte first: 0x1234 becomes {0x34, 0x12}; an empty
        // input leaves the start value, giving {0xFF, 0xFF}.
        b[1] = (byte) (n >> 8 & 0xff);
        b[0] = (byte) (n & 0xff);
        return b;
    }


}
