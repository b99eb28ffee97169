package com.telvobex.inno.usb_utils.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends the USB tasks one at a time: a task goes to the Consumer's queue, and the next one only
 * when the reply to it calls notifyNextTask.
 */
public class TaskUtils {
    private static TaskUtils Instance = null;

    private final BlockingQueue<Task> blockingQueue = new LinkedBlockingQueue<>();
    private final List<Task> waitTasks = new ArrayList<>();
    // the task handed to the Consumer whose reply has not come yet
    private Task current;

    private TaskUtils() {
        Thread consumer = new Thread(new Consumer(blockingQueue), "usb-consumer");
        consumer.setDaemon(true);
        consumer.start();
    }

    public static synchronized TaskUtils getInstance() {
        if (null == Instance) {
            Instance = new TaskUtils();
        }
        return Instance;
    }

    public synchronized void clearAllTask() {
        waitTasks.clear();
        blockingQueue.clear();
        current = null;
    }

    public synchronized void addAllTask(List<Task> tasks) {
        waitTasks.addAll(tasks);
        if (current == null) {
            notifyNextTask();
        }
    }

    public void addAllTask(byte[]... datas) {
        List<Task> tasks = new ArrayList<>();
        for (byte[] data : datas) {
            tasks.add(getTaskByBytes(data));
        }
        addAllTask(tasks);
    }

    public Task getTaskByBytes(byte[] datas) {
        return new Task(datas[0], datas);
    }

    /*
     * the current task is done: hand the next one to the Consumer
     * */
    public synchronized void notifyNextTask() {
        current = waitTasks.isEmpty() ? null : waitTasks.remove(0);
        if (current != null) {
            blockingQueue.add(current);
        }
    }

    public synchronized boolean writeListisOVER() {
        return current == null && waitTasks.isEmpty();
    }

    public static class Task {
        public byte type;
        public List<byte[]> byte_arr_lists = new ArrayList<>();

        public Task(byte type, byte[] datas) {
            this.type = type;
            byte_arr_lists.add(datas);
        }
    }
}
