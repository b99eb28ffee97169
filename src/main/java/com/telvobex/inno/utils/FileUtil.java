/*
 * File helpers that list a folder's files by extension, create an empty file, and read or write
 * whole files as bytes or as strings in a named charset. The string methods wrap the byte methods.
 * Failures are printed and reported as false or null instead of thrown.
 */
package com.telvobex.inno.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    
    
    /**
     * 通过后缀名 获取想要的做文件
     *
     * @param dir  路径
     * @param tail 后缀名
     */
    public List<String> getFileDir(String dir, String tail) {
        File file = null;
        List<String> list = new ArrayList<>();
        try {
            file = new File(dir);
            // If dir is not a readable directory, listFiles gives null and the loop throws; the
            // exception is caught, so an empty list comes back.
            File[] files = file.listFiles();// 读取
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (checkIsImageFile(f.getPath(), tail)) {
                    list.add(f.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
    // 判断扩展名是否与后缀名相同
    private boolean checkIsImageFile(String fName, String tail) {
        // Takes the text after the last dot, lowercased, and compares it with tail as given; e.g.
        // "a/B.TXT" matches tail "txt" but not "TXT". A name without a dot compares the whole
        // path.
        boolean isImageFile = false;
        // 获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (FileEnd.equals(tail)) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }
    
    
    /**
     * Returns true only when this call made the file; an existing file gives false, as does a
     * failed create.
     */
    public static boolean createIfNotExist(String filePath) {
        File file = new File(filePath);
        boolean isExist = file.exists();
        if (!isExist) {
            try {
                return file.createNewFile();
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
            }
        }
        return false;
    }
    
    
    public static boolean writeBytes(String filePath, byte[] data) {
        FileOutputStream outputStream = null;
        try {
            // Opens the file without append, so any existing content is replaced by data.
            outputStream = new FileOutputStream(filePath);
            outputStream.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static byte[] readBytes(String filePath) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            // The buffer is sized from available() before a single read; a missing file or a read
            // error returns null.
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
            return data;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return null;
    }
    
    public static boolean writeString(String filePath, String content, String charsetName) {
        try {
            byte[] data = content.getBytes(charsetName);
            return writeBytes(filePath, data);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return false;
    }
    
    public static String readString(String filePath, String charsetName) {
        // A null from readBytes makes the String constructor throw; that is caught, so readString
        // returns null too.
        byte[] data = readBytes(filePath);
        try {
            String content = new String(data, charsetName);
            return content;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        
        return null;
    }
    
}
