package com.telvobex.logger;

import com.telvobex.inno.usb_utils.CrcCalculator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the USB temperature logger (INNO 318 / INNO 320), which is not rebuilt here: a
 * plain model of the device that answers each frame the app sends with the packets the device
 * sends back, computed from its own state.
 *
 * A frame: [0] type (5 connect, 6 disconnect, 1 get, 2 put), [2..5] length of what follows byte
 * 7 (little-endian), [8] command, [9..] data, then the CRC16 of command and data, low byte first.
 * The answer: 0x12 (refused), or 0x10 whose bytes 2..5 give the size of the data that follows
 * (0: none); for a get the data follow as [command][payload][CRC16 of both, low byte first],
 * cut into packets of the endpoint's size. Numbers are little-endian.
 * Payloads: 0x13 measure (float value, digits, status), 0x21 power check (1 ok, 0 empty), 0x22
 * clock ([sec][min][hour][day][month][year 2][0x20]), 0x23 mode, 0x24 remaining power (int),
 * 0x70 factory block (serial at 4, model at 18..47), 0x71 device settings (18 bytes + CRC), 0x72
 * configuration (78 bytes + CRC), 0x76 record info (first gap, loops, next address, count),
 * 0x77 tag info (first gap, loops), 0x78 record statistics (max, min, upper count at 8, lower
 * count at 16), 0x79 remark (446 bytes + CRC), 0x7b the whole image: those blocks at 0, 96, 128,
 * 224, 256, 288 and 512, the records from 1024 (value * 10 + 20000, or FF and an error code 1..6)
 * and the end mark 00 FF.
 * Puts: 0x22 sets the clock, 0x23 the mode, 0x71, 0x72 and 0x79 replace their block (same size),
 * 0x7b erases the records, 0x21 is acknowledged.
 */
public class InnoLogger {
    private final byte[] factory = new byte[96];
    private byte[] deviceSet = new byte[18 + 2];
    private byte[] config = new byte[78 + 2];
    private byte[] remark = new byte[446 + 2];
    private final List<Integer> records = new ArrayList<>();

    private byte mode = 2;
    private long clockOffset;
    private byte clockLast = 0x20;
    private int power = 30000000;
    private float current = 23.5f;
    private byte currentDigits = 1;
    private byte currentStatus = 0;
    private int packetSize = 64;
    private final Set<Integer> refused = new HashSet<>();
    private final Set<Integer> badCrc = new HashSet<>();

    public InnoLogger() {
        setModel("INNO 320");
        setSerial(20240318);
        // measure 60 s, record 300 s, alarms at 30.0 and 0.0 both on, configured a day ago
        le(config).putInt(0, 60).putInt(4, 300).putFloat(40, 30f).putFloat(44, 0f);
        config[48] = 1;
        config[49] = 3;
        System.arraycopy(time(now() - 86400), 0, config, 68, 8);
        seal(config);
        // backlight auto, LED on
        deviceSet[2] = 1;
        deviceSet[13] = 1;
        seal(deviceSet);
        setRemark("cold room 2");
        setRecords(21.5f, 22.0f, 22.6f, 23.4f, 30.8f, 24.1f, 23.2f, -0.6f, 22.0f, 21.7f);
        addError(3);
    }

    /*
     * the packets the logger sends back for one frame
     * */
    public byte[][] answer(byte[] frame) {
        if (frame[0] == 5 || frame[0] == 6) {
            return new byte[][]{head(0x10, 0)};
        }
        int len = frame.length >= 8 ? le(frame).getInt(2) : -1;
        if ((frame[0] != 1 && frame[0] != 2) || len < 3 || frame.length != 8 + len
                || !Arrays.equals(CrcCalculator.getCrc16(Arrays.copyOfRange(frame, 8, 6 + len)),
                Arrays.copyOfRange(frame, 6 + len, 8 + len))) {
            return new byte[][]{head(0x12, 0)};
        }
        int cmd = frame[8] & 0xff;
        byte[] payload = refused.contains(cmd) ? null
                : frame[0] == 1 ? payload(cmd) : put(cmd, Arrays.copyOfRange(frame, 9, 6 + len));
        if (payload == null) {
            return new byte[][]{head(0x12, 0)};
        }
        if (frame[0] == 2) {
            return new byte[][]{head(0x10, 0)};
        }
        byte[] data = new byte[payload.length + 3];
        data[0] = (byte) cmd;
        System.arraycopy(payload, 0, data, 1, payload.length);
        seal(data);
        if (badCrc.contains(cmd)) {
            data[data.length - 1] ^= 0xff;
        }
        List<byte[]> packets = new ArrayList<>();
        packets.add(head(0x10, data.length));
        for (int i = 0; i < data.length; i += packetSize) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + packetSize)));
        }
        return packets.toArray(new byte[0][]);
    }

    /*
     * what a get of cmd returns; null: refused
     * */
    public byte[] payload(int cmd) {
        switch (cmd) {
            case 0x13:
                return ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(current).put(currentDigits).put(currentStatus).array();
            case 0x21:
                return new byte[]{(byte) (power > 0 ? 1 : 0)};
            case 0x22:
                byte[] t = time(now() + clockOffset);
                t[7] = clockLast;
                return t;
            case 0x23:
                return new byte[]{mode};
            case 0x24:
                return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(power).array();
            case 0x70:
                return factory.clone();
            case 0x71:
                return deviceSet.clone();
            case 0x72:
                return config.clone();
            case 0x76:
                // all 0 while nothing is recorded
                if (records.isEmpty()) return new byte[16];
                return ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(0).putInt(0).putInt(1024 + 2 * records.size()).putInt(records.size()).array();
            case 0x77:
                return new byte[8];
            case 0x78:
                return statistics();
            case 0x79:
                return remark.clone();
            case 0x7b:
                byte[] image = new byte[1024 + 2 * records.size() + 2];
                System.arraycopy(factory, 0, image, 0, factory.length);
                System.arraycopy(deviceSet, 0, image, 96, deviceSet.length);
                System.arraycopy(config, 0, image, 128, config.length);
                System.arraycopy(payload(0x76), 0, image, 224, 16);
                System.arraycopy(payload(0x77), 0, image, 256, 8);
                System.arraycopy(statistics(), 0, image, 288, 24);
                System.arraycopy(remark, 0, image, 512, remark.length);
                ByteBuffer words = le(image);
                for (int i = 0; i < records.size(); i++) {
                    words.putShort(1024 + 2 * i, (short) (int) records.get(i));
                }
                image[image.length - 1] = (byte) 0xFF;
                return image;
        }
        return null;
    }

    private byte[] put(int cmd, byte[] data) {
        switch (cmd) {
            case 0x21:
                break;
            case 0x22:
                if (data.length != 8) return null;
                clockOffset = unix(data) - now();
                clockLast = data[7];
                break;
            case 0x23:
                if (data.length != 1) return null;
                mode = data[0];
                break;
            case 0x71:
                if (data.length != deviceSet.length) return null;
                deviceSet = data;
                break;
            case 0x72:
                if (data.length != config.length) return null;
                config = data;
                break;
            case 0x79:
                if (data.length != remark.length) return null;
                remark = data;
                break;
            case 0x7b:
                records.clear();
                break;
            default:
                return null;
        }
        return new byte[0];
    }

    /*
     * max, min, upper and lower counts against the configured limits; FF 01 counts as 20000 and
     * FF 02 as -20000, the other error codes are left out; all 0 with nothing counted
     * */
    private byte[] statistics() {
        ByteBuffer out = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        float max = -Float.MAX_VALUE, min = Float.MAX_VALUE, upper = le(config).getFloat(40), lower = le(config).getFloat(44);
        int ups = 0, lows = 0, n = 0;
        for (int w : records) {
            float v = w == 0xFF01 ? 20000 : w == 0xFF02 ? -20000 : (w - 20000) / 10f;
            if ((w >> 8) == 0xFF && w != 0xFF01 && w != 0xFF02) continue;
            n++;
            max = Math.max(max, v);
            min = Math.min(min, v);
            if (v >= upper) ups++;
            if (v <= lower) lows++;
        }
        if (n > 0) {
            out.putFloat(0, max).putFloat(4, min).putInt(8, ups).putInt(16, lows);
        }
        return out.array();
    }

    // ---------------------------------------------- settings of a run

    public void setModel(String model) {
        Arrays.fill(factory, 18, 48, (byte) 0);
        byte[] b = model.getBytes();
        System.arraycopy(b, 0, factory, 18, Math.min(b.length, 29));
    }

    public void setSerial(int serial) {
        le(factory).putInt(4, serial);
    }

    public void setMode(int mode) {
        this.mode = (byte) mode;
    }

    public void setClock(long unixSeconds) {
        clockOffset = unixSeconds - now();
    }

    public void setPower(int power) {
        this.power = power;
    }

    /*
     * which alarm limits are on: 0 none, 1 upper, 2 lower, 3 both
     * */
    public void setAlarms(int status) {
        config[49] = (byte) status;
        seal(config);
    }

    public void setRemark(String text) {
        remark = new byte[remark.length];
        byte[] b = text.getBytes();
        System.arraycopy(b, 0, remark, 0, Math.min(b.length, remark.length - 2));
        seal(remark);
    }

    /*
     * the reading a measure (0x13) gets: value, its digits, status (0 ok, 1 and 2 sensor limits)
     * */
    public void setCurrent(float value, int digits, int status) {
        current = value;
        currentDigits = (byte) digits;
        currentStatus = (byte) status;
    }

    /*
     * replaces the records, in the logger's unit, oldest first
     * */
    public void setRecords(float... values) {
        records.clear();
        for (float v : values) {
            records.add(Math.round(v * 10) + 20000);
        }
    }

    /*
     * appends an error record FF code (1 to 6)
     * */
    public void addError(int code) {
        records.add(0xFF00 | code);
    }

    public int getRecordCount() {
        return records.size();
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    /*
     * commands answered with 0x12 from now on
     * */
    public void setRefused(Integer... cmds) {
        refused.clear();
        refused.addAll(Arrays.asList(cmds));
    }

    /*
     * commands whose data go out with a wrong CRC from now on
     * */
    public void setBadCrc(Integer... cmds) {
        badCrc.clear();
        badCrc.addAll(Arrays.asList(cmds));
    }

    // ---------------------------------------------- helpers

    private static byte[] head(int code, int size) {
        byte[] b = new byte[8];
        b[0] = (byte) code;
        le(b).putInt(2, size);
        return b;
    }

    private static ByteBuffer le(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    // a settings block, like a reply's data, ends with the CRC16 of what comes before
    private static void seal(byte[] block) {
        System.arraycopy(CrcCalculator.getCrc16(Arrays.copyOf(block, block.length - 2)), 0, block, block.length - 2, 2);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static byte[] time(long unixSeconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unixSeconds * 1000);
        int year = c.get(Calendar.YEAR);
        return new byte[]{(byte) c.get(Calendar.SECOND), (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) (c.get(Calendar.MONTH) + 1), (byte) year, (byte) (year >> 8), 0x20};
    }

    private static long unix(byte[] t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((t[5] & 0xff) | (t[6] & 0xff) << 8, t[4] - 1, t[3], t[2], t[1], t[0]);
        return c.getTimeInMillis() / 1000;
    }
}
