/*
 * Writes two-line entries, a timestamp line followed by the message line, to either the
 * static-info log or the record log. Each entry is also logged through KLog and appended with
 * AppendFile.appendByRandomAccessFile, which opens and closes the file on every call.
 */
package com.telvobex.inno.utils;

import com.socks.library.KLog;

public class LogFileAction {
    
    public static void logStaticInfo(String log) {
        
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(new DateUtil().getY_M_D_H_M_S() + "\n");
        logBuilder.append(log + "\n");
        KLog.d("logStaticInfo  " + logBuilder.toString());
        AppendFile.appendByRandomAccessFile(AppendFile.inno_static_log, logBuilder.toString());
    }
    
    public static void logRecordInfoData(String log) {
        
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(new DateUtil().getY_M_D_H_M_S() + "\n");
        logBuilder.append(log + "\n");
        KLog.d("logRecordInfoData  " + logBuilder.toString());
        AppendFile.appendByRandomAccessFile(AppendFile.inno_record_log, logBuilder.toString());
    }
    
}
