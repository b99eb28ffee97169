/*
 * Drains a blocking queue of TaskUtils.Task items on its own thread and hands each one to the main
 * looper. There, the task's first byte array is logged as hex and written through USBDataHandler.
 * Every write is posted to one main-thread Handler, so writes run in the order the tasks were
 * taken.
 */
package com.telvobex.inno.usb_utils.task;

import android.os.Handler;
import android.os.Looper;

import com.telvobex.inno.usb_utils.DataUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.socks.library.KLog;

import java.util.concurrent.BlockingQueue;

/**
 * 执行USB 线程
 */
public class Consumer implements Runnable {
    
    private final BlockingQueue blockingQueue;
    
    Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public Consumer(BlockingQueue q) {
        blockingQueue = q;
    }
    
    @Override
    public void run() {
        
        while (true) {
            try {
                // take blocks until a task is queued; an interrupt is only printed, and the loop
                // goes back to waiting.
                final TaskUtils.Task task = (TaskUtils.Task) blockingQueue.take();
                
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        
                        byte[] bytes = task.byte_arr_lists.get(0);
                        KLog.d("Consumer " + DataUtils.ByteArrToHex(bytes));
                        USBDataHandler.getInstance().writeDatas(bytes);
                    }
                });
                
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    
}
