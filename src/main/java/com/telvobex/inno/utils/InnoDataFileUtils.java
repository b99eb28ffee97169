/*
 * Saves a device data block to a .inno file that ends in a two-byte check value, and reads such
 * files back while verifying that value. The check value comes from getResultCRC, which feeds the
 * data plus a four-byte byte sum into CrcCalculator.getCrc16. Both save and load call it on all
 * but the last two bytes, so they agree only when that span is unchanged.
 */
package com.telvobex.inno.utils;

import android.os.Environment;

import com.telvobex.inno.R;
import com.telvobex.inno.usb_utils.CrcCalculator;
import com.telvobex.inno.usb_utils.DataUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.socks.library.KLog;

import java.io.File;
import java.util.Arrays;

/**
 * 保存并读取带CRC校验的数据文件
 */
public class InnoDataFileUtils {
    
    public static final String dir = Environment.getExternalStorageDirectory() + "/inno";
    
    // 保存Uint256 数据
    public static String save256Datas(byte[] real_datas) {
        
        // Returns null for empty input or when the file cannot be created or written.
        if (real_datas == null || real_datas.length == 0) {
            ToastUtils.toast(R.string.data_loss);
            
            return null;
        }
        
        KLog.e(" old datas1 " + DataUtils.ByteArrToHex(real_datas));
        KLog.e(" ----------------------------------- ");
        
        // The last two input bytes are left out and replaced by the check value appended below;
        // e.g. with 258 input bytes, the first 256 are kept.
        byte[] crc_datas = DataUtils.getStartSizeIndexByteArr(real_datas, 0, real_datas.length - 2);
        KLog.e("  crc_datas " + DataUtils.ByteArrToHex(crc_datas));
        KLog.e(" ----------------------------------- ");
        byte[] crc = getResultCRC(crc_datas);
        
        KLog.e("保存数据 加密 CRC " + DataUtils.ByteArrToHex(crc));
        
        crc_datas = DataUtils.byteMerger(crc_datas, crc);
        
        KLog.d("save256Datas " + DataUtils.ByteArrToHex(crc_datas) + "  \n ");
        KLog.d("save256Datas size " + crc_datas.length + "  \n ");
        
        // The name joins the current device's model, its serial and a timestamp with dashes.
        String inno_data_256_fileName = PostDataHandlerUtils.getDeviceSetInf().model + "-" + PostDataHandlerUtils.getDeviceSetInf().searial_num + "-" + new DateUtil().getYMD_HMS() + ".inno";
        KLog.e("inno_data_256_fileName " + inno_data_256_fileName + "  data size  " + crc_datas.length);
        String filePath = dir + "/" + inno_data_256_fileName;
        
        createDir(dir);
        boolean isSuccess = FileUtil.createIfNotExist(filePath);
        KLog.e(filePath + " 文件创建是否成功 " + isSuccess);
        
        // createIfNotExist is also false when a file of that name already exists, so a second save
        // under the same name reports an error rather than overwriting the file.
        if (!isSuccess) {
            ToastUtils.toast(R.string.save_file_error);
            return null;
        }
        
        if (FileUtil.writeBytes(filePath, crc_datas)) {
            return filePath;
        }
        // a failed write leaves no empty file and counts as a save error
        new File(filePath).delete();
        ToastUtils.toast(R.string.save_file_error);
        return null;
    }
    
    /**
     * 获取本地保存的数据
     */
    public static byte[] get256Datas(String dir) {
        // dir here is the full path of a .inno file; a null or empty read result is returned
        // unchanged.
        byte[] bytes = FileUtil.readBytes(dir);
        
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        
        byte[] crc_datas = DataUtils.getStartSizeIndexByteArr(bytes, 0, bytes.length - 2);
        crc_datas = getResultCRC(crc_datas);
        
        byte[] read_crc = DataUtils.getStartSizeIndexByteArr(bytes, bytes.length - 2, 2);
        
        // 是否通过CRC 校验
        if (!Arrays.equals(crc_datas, read_crc)) {
            // On a mismatch the caller gets a single zero byte instead of null, so a one-byte
            // result means the check failed.
            bytes = new byte[]{0};
        }
        KLog.e("CRC  equals " + DataUtils.ByteArrToHex(crc_datas) + "   " + DataUtils.ByteArrToHex(read_crc));
        return bytes;
    }
    
    
    private static byte sumCheck(byte[] msg) {
        
        int mSum = 0;
        byte[] mBytes = msg;
        for (int i = 0; i < mBytes.length; i++) {
            mSum += mBytes[i];
        }
        
        return (byte) (mSum & 0xff);
    }
    
    
    /**
     * Adds the DataUtils.byteToInt value of each byte and appends that sum as the four bytes from
     * intToBytesLittle4. It returns the CRC16 of the data plus the sum.
     */
    private static byte[] getResultCRC(byte[] src_datas) {
        
        int sum = 0;
        for (int i = 0; i < src_datas.length; i++) {
            sum = sum + DataUtils.byteToInt(src_datas[i]);
        }
        
        KLog.e("sum " + sum);
        
        byte[] crc_sum = DataUtils.intToBytesLittle4(sum);
        KLog.e("sum bytes " + DataUtils.ByteArrToHex(crc_sum));
        byte[] sum_last_crc = CrcCalculator.getCrc16(DataUtils.byteMerger(src_datas, crc_sum));
        KLog.e("last CRC " + DataUtils.ByteArrToHex(sum_last_crc));
        
        return sum_last_crc;
    }
    
    public static boolean createDir(String dir) {
        
        // Returns true when the folder already exists; otherwise it returns whether mkdirs made
        // it.
        boolean isExist = true;
        File file = new File(dir);
        KLog.e("   " + file.exists() + "  " + dir);
        if (!file.exists()) {
            isExist = file.mkdirs();
            KLog.e("dir " + dir + "  " + isExist);
        }
        return isExist;
    }
}
