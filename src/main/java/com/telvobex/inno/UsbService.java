/*
 * Keeps at most one USB connection, to the first device in UsbManager's list, and lends the
 * service out through UsbBinder. open runs at creation, on each attach and on each permission
 * answer, and only getConnection asks the user for permission; the answer comes back as a
 * broadcast that runs open again. Once a device is open, a reader thread queues one UsbRequest at
 * a time on the bulk IN endpoint and posts each packet to the main thread, while write sends on
 * the bulk OUT endpoint from the caller's thread. close, on detach or destroy, releases the
 * interface and sets connection to null so a later open can run.
 */
package com.telvobex.inno;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The USB link to the logger: opens the first attached device (asking for permission when
 * needed), claims its interface, writes frames to its bulk OUT endpoint and hands every packet
 * of its bulk IN endpoint to USBDataHandler on the main thread.
 */
public class UsbService extends Service {
    /**
     * The action the permission answer arrives as; the receiver listens for it, so granting
     * permission leads straight to open.
     */
    private static final String ACTION_USB_PERMISSION = "com.telvobex.inno.USB_PERMISSION";
    /**
     * Milliseconds a bulk write may take before bulkTransfer gives up.
     */
    private static final int WRITE_TIMEOUT = 1000;

    private final IBinder binder = new UsbBinder();
    /**
     * Carries packets from the reader thread to the main thread in the order they were read.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UsbManager usbManager;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointOut;
    private UsbRequest request;

    public class UsbBinder extends Binder {
        public UsbService getService() {
            return UsbService.this;
        }
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A disconnect status is posted only when USBDataHandler counted the logger as
            // connected.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                close();
                if (USBDataHandler.connect) {
                    PostDataHandlerUtils.postConnectStatus(false);
                }
            } else {//attached, or the permission was answered
                open(false);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From API 33 the export flag can be given; RECEIVER_NOT_EXPORTED means only the system
        // and this app can deliver to the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(usbReceiver, filter);
        }
        // Opens a device that is already attached and permitted; it never asks for permission
        // here.
        open(false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(usbReceiver);
        close();
        super.onDestroy();
    }

    /*
     * the open connection, opened now if a logger is attached; null when there is none
     * */
    public UsbDeviceConnection getConnection() {
        // Only this path asks for permission. If it has to ask, connection is still null on
        // return, until the user answers and the broadcast opens the device.
        if (connection == null) {
            open(true);
        }
        return connection;
    }

    public void write(byte[] datas) {
        if (connection != null) {
            connection.bulkTransfer(endpointOut, datas, datas.length, WRITE_TIMEOUT);
        }
    }

    private void open(boolean askPermission) {
        // Nothing to do when a device is already open or none is attached, so repeated attach
        // broadcasts leave a live connection alone.
        if (connection != null || usbManager.getDeviceList().isEmpty()) {
            return;
        }
        // With several devices attached, the first one the map's iterator yields is taken.
        UsbDevice device = usbManager.getDeviceList().values().iterator().next();
        if (!usbManager.hasPermission(device)) {
            if (askPermission) {
                // setPackage keeps the broadcast to this app. The receiver reads no extras from
                // the reply; open checks hasPermission again.
                Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName());
                usbManager.requestPermission(device, PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            }
            return;
        }
        UsbInterface face = device.getInterface(0);
        UsbDeviceConnection c = usbManager.openDevice(device);
        // If the device can't be opened or claimed, the service stays without a connection, and
        // the next attach or permission answer tries again.
        if (c == null || !c.claimInterface(face, true)) {
            return;
        }
        UsbEndpoint in = null;
        for (int i = 0; i < face.getEndpointCount(); i++) {
            UsbEndpoint e = face.getEndpoint(i);
            // Only bulk endpoints count. If there are several in one direction, the last one found
            // is kept.
            if (e.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
            if (e.getDirection() == UsbConstants.USB_DIR_IN) {
                in = e;
            } else {
                endpointOut = e;
            }
        }
        // These fields are set only after a successful claim, so a non-null connection means the
        // interface is claimed and the request is ready.
        usbInterface = face;
        connection = c;
        request = new UsbRequest();
        request.initialize(c, in);
        // Reads are sized to the IN endpoint's max packet size, e.g. 64 bytes for a full-speed
        // bulk endpoint.
        startReader(c, request, in.getMaxPacketSize());
    }

    /*
     * one packet per queued request, each handed on in order on the main thread
     * */
    private void startReader(final UsbDeviceConnection c, final UsbRequest r, final int packetSize) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ByteBuffer buffer = ByteBuffer.allocate(packetSize);
                // requestWait returns whichever request finished on this connection, and with only
                // r queued that is r. The loop ends when queuing fails or requestWait returns
                // null.
                while (r.queue(buffer, packetSize) && c.requestWait() != null) {
                    // position() is how many bytes the request filled. The copy is needed because
                    // the buffer is cleared and refilled by the next queue, possibly before the
                    // main thread has run.
                    final byte[] packet = Arrays.copyOf(buffer.array(), buffer.position());
                    buffer.clear();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            USBDataHandler.getInstance().actionReceiverBytes(packet);
                        }
                    });
                }
            }
        }, "usb-reader").start();
    }

    private void close() {
        if (connection == null) {
            return;
        }
        // Setting connection to null afterwards lets open run again on the next attach.
        connection.releaseInterface(usbInterface);
        connection.close();
        request.close();
        connection = null;
    }
}
