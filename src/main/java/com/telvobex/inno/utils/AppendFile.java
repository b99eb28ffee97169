/*
 * Appends text to the end of a file in three interchangeable ways, and holds the paths of two log
 * files in an inno folder on external storage. Each method opens the file, writes and closes it
 * within its own call. An IOException is printed rather than thrown, so callers get no signal of
 * failure.
 */
package com.telvobex.inno.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public class AppendFile {
    
    /**
     * No method here creates this folder; if it is missing, the open in each append method fails
     * and the error is only printed.
     */
    public static final String dir = Environment.getExternalStorageDirectory() + "/inno";
    
    public static final String inno_static_log = dir + "/static_info_log.txt";
    
    public static final String inno_record_log = dir + "/record_info_log.txt";
    
    // 使用BufferedWriter(FileOutputStream(file, true))写文件
    public static void appendByBufferedWriter(String fileName, String data) {
        BufferedWriter bw = null;
        try {
            // Passing true to FileOutputStream opens the file in append mode; the text is encoded
            // with the platform default charset.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, true)));
            bw.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    // 使用FileWriter(file, true)写文件
    public static void appendByFileWriter(String fileName, String data) {
        FileWriter fw = null;
        try {
            fw = new FileWriter(fileName, true);
            fw.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    // 使用RandomAccessFile(file, "rw")写文件
    public static void appendByRandomAccessFile(String filepath, String content) {
        RandomAccessFile randomFile = null;
        try {
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // "rw" opens the file without truncating it, and seeking to the current length puts
            // the write after the existing content; e.g. a 40-byte file gets the new bytes from
            // offset 40 onward.
            randomFile = new RandomAccessFile(filepath, "rw");
            long fileLength = randomFile.length();
            randomFile.seek(fileLength);
            randomFile.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (randomFile != null) {
                    randomFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
