package com.telvobex.inno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Looper;
import android.os.Parcelable;

import com.telvobex.inno.usb_utils.ActivityManager;
import com.telvobex.logger.InnoLogger;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbRequest;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Attaches the logger stand-in (InnoLogger) to the app through Robolectric's USB shadows: the
 * device is a UsbDevice with one interface and a bulk IN and OUT endpoint; pump() hands each frame
 * UsbService wrote to the stand-in and writes its packets back to UsbService's queued UsbRequest.
 * Needs the PacketRequest shadow (robolectric.properties: shadows=com.telvobex.inno.LoggerLink$PacketRequest,
 * or @Config(shadows = LoggerLink.PacketRequest.class)).
 */
public class LoggerLink {
    /** pump() returns once nothing has moved for this long */
    public static final long QUIET_MILLIS = 300;
    private static final long TIMEOUT_MILLIS = 60000;
    private static final AtomicInteger packetsTaken = new AtomicInteger();
    /** counts the links made: a reader of an earlier one stops */
    private static final AtomicInteger links = new AtomicInteger();

    public final InnoLogger logger = new InnoLogger();
    public final UsbDevice device;
    /** the app's UsbService, which bindService hands out (Robolectric binds nothing by itself) */
    public final UsbService service;

    private UsbDeviceConnection connection;
    private InputStream outgoing;
    private byte[] written = new byte[0];
    private final LinkedList<byte[]> packets = new LinkedList<>();

    public LoggerLink() {
        // a new start of the app: the screens an earlier test left open (the app's static state
        // outlives a test) close as they would with the app, so they drop the link and their events
        for (Activity a : new ArrayList<>(ActivityManager.getInstance().getAllActivityStacks())) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        }
        links.incrementAndGet();
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface face = new UsbInterface(0, 0, "logger", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        face.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "logger", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{face});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x0320, 0, 0, 0, "stand-in",
                "temperature logger", "1.0", new UsbConfiguration[]{configuration}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Default());
        // the app's io work (the record parse, the model check) runs in place, so pump() sees it through
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
        service = Robolectric.buildService(UsbService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), UsbService.class), service.onBind(null));
    }

    /** plugs the logger in (permission granted) and tells the app */
    public void attach() {
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, true);
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED);
    }

    /** starts the app as a phone does and taps connect on the status page */
    public MainActivity startConnected() {
        MainActivity main = AppLaunch.start();
        pump();
        main.findViewById(R.id.tv_status).performClick();
        pump();
        return main;
    }

    /** unplugs the logger and tells the app */
    public void detach() {
        shadowOf(usbManager()).removeUsbDevice(device);
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED);
    }

    /**
     * On the test's main thread: runs the main looper and answers every frame the app writes,
     * until nothing has moved for QUIET_MILLIS.
     */
    public void pump() {
        long quiet = System.currentTimeMillis();
        long end = quiet + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() - quiet < QUIET_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle();
            if (exchange()) {
                quiet = System.currentTimeMillis();
            } else {
                sleep(5);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the logger link did not settle");
            }
        }
    }

    private boolean exchange() {
        UsbDeviceConnection c = ReflectionHelpers.getField(service, "connection");
        if (c != connection) {
            connection = c;
            outgoing = c == null ? null : shadowOf(c).getOutgoingDataStream();
            written = new byte[0];
            packets.clear();
        }
        if (c == null) {
            return false;
        }
        try {
            int n = outgoing.available();
            if (n == 0) {
                return false;
            }
            byte[] bytes = new byte[n];
            n = outgoing.read(bytes);
            written = concat(written, Arrays.copyOf(bytes, n));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // a frame: 8 bytes, then as many as its bytes 2..5 say
        int size;
        while (written.length >= 8 && written.length >= (size = 8 + ByteBuffer.wrap(written, 2, 4)
                .order(ByteOrder.LITTLE_ENDIAN).getInt())) {
            packets.addAll(Arrays.asList(logger.answer(Arrays.copyOf(written, size))));
            written = Arrays.copyOfRange(written, size, written.length);
        }
        // one packet at a time, each once the reader has taken the one before
        while (!packets.isEmpty()) {
            int taken = packetsTaken.get();
            shadowOf(c).writeIncomingData(packets.removeFirst());
            long end = System.currentTimeMillis() + 5000;
            while (packetsTaken.get() == taken) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("UsbService did not read the logger's packet");
                }
                sleep(1);
            }
        }
        return true;
    }

    private void broadcast(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UsbManager usbManager() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A UsbRequest that, like a real bulk IN transfer, completes with one packet of any size;
     * Robolectric's own waits until the whole buffer is filled.
     */
    @Implements(UsbRequest.class)
    public static class PacketRequest extends ShadowUsbRequest {
        private int link;

        @Override
        @Implementation
        protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
            link = links.get();
            return super.initialize(connection, endpoint);
        }

        @Override
        @Implementation
        protected void close() {
            super.close();
        }

        @Override
        @Implementation
        protected boolean queue(ByteBuffer buffer, int length) {
            PipedInputStream in = ReflectionHelpers.getField(this, "incomingDataPipedInputStream");
            try {
                while (in.available() == 0) {
                    if (ReflectionHelpers.getField(this, "usbDeviceConnection") == null || link != links.get()) {
                        return false;
                    }
                    Thread.sleep(1);
                }
                byte[] packet = new byte[Math.min(in.available(), length)];
                int n = in.read(packet);
                buffer.put(packet, 0, n);
                packetsTaken.incrementAndGet();
                return true;
            } catch (IOException | InterruptedException e) {
                return false;
            }
        }
    }
}
