package com.telvobex.inno.usb_utils;

/**
 * Byte helpers for the USB frames. Every multi-byte number the logger sends or takes is
 * little-endian.
 */
public class DataUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String Byte2Hex(byte b) {
        return new String(new char[]{HEX[(b >> 4) & 0xf], HEX[b & 0xf]});
    }

    public static String ByteArrToHex(byte[] bytes) {
        return ByteNArrToHex(bytes, 0);
    }

    /**
     * Hex with a space between bytes and a line break after every perLine bytes (0: one line).
     */
    public static String ByteNArrToHex(byte[] bytes, int perLine) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(HEX[(bytes[i] >> 4) & 0xf]).append(HEX[bytes[i] & 0xf]);
            sb.append(perLine > 0 && (i + 1) % perLine == 0 ? "\n" : " ");
        }
        return sb.toString();
    }

    public static String Byte4ArrToHex(byte[] bytes) {
        return ByteNArrToHex(bytes, 4);
    }

    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * Builds a frame: [0] type, [1] 0, [2..5] length of what follows byte 7, [6..7] 0, then the
     * body ([8] command, [9..] data) and the CRC16 of the body, low byte first.
     * The head holds the end of bytes 0..5: {type, 0, length} for connect and disconnect, the
     * length alone (a put), or nothing: then a lone command is a get (1), a command with data a
     * put (2). The length is always counted here: body + 2.
     */
    public static byte[] byteResult(byte[] head, byte[] body) {
        int len = body == null ? 0 : body.length + 2;
        byte[] out = new byte[8 + len];
        System.arraycopy(head, 0, out, 6 - head.length, head.length);
        if (head.length < 6) {
            out[0] = (byte) (head.length == 0 && body.length == 1 ? 1 : 2);
        }
        if (body != null) {
            System.arraycopy(intToBytesLittle4(len), 0, out, 2, 4);
            System.arraycopy(body, 0, out, 8, body.length);
            System.arraycopy(CrcCalculator.getCrc16(body), 0, out, 8 + body.length, 2);
        }
        return out;
    }

    public static byte[] getStartSizeIndexByteArr(byte[] src, int start, int size) {
        byte[] out = new byte[size];
        System.arraycopy(src, start, out, 0, size);
        return out;
    }

    /**
     * Little-endian too: the config block is written with intToBytesLittle4 (SetPresenter) and
     * read back with this.
     */
    public static int bytesToint(byte[] bytes) {
        return bytesToIntLittle(bytes);
    }

    /**
     * 1 to 4 bytes, low byte first.
     */
    public static int bytesToIntLittle(byte[] bytes) {
        int v = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            v = (v << 8) | (bytes[i] & 0xff);
        }
        return v;
    }

    public static int byteToInt(byte b) {
        return b & 0xff;
    }

    public static float byte2float(byte[] bytes) {
        return Float.intBitsToFloat(bytesToIntLittle(bytes));
    }

    public static byte[] float2byte(float f) {
        return intToBytesLittle4(Float.floatToIntBits(f));
    }

    public static byte[] intToBytesLittle4(int n) {
        return new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)};
    }

    public static byte[] intToBytesLittle2(int n) {
        return new byte[]{(byte) n, (byte) (n >> 8)};
    }

    public static byte intToBytesLittle1(int n) {
        return (byte) n;
    }

    public static boolean isAll0(byte[] bytes) {
        for (byte b : bytes) {
            if (b != 0) return false;
        }
        return true;
    }
}
