/*
 * Keeps, per device model, a list of DeviceSetInfo entries in a SnappyDB store under the key model
 * + "-set_info". Each read opens the store, fetches the whole list and closes it. Each write
 * replaces the whole list, so adding an entry means reading the list, changing it and putting it
 * back.
 */
package com.telvobex.inno.utils;

import android.text.TextUtils;

import com.telvobex.inno.App;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class DBUtils {
    
    
    /**
     * Overwrites the stored list for the model. The logged sizes come from separate reads, each of
     * which opens and closes the store itself.
     */
    private static void saveData(String model, List<DeviceSetInfo> lists) {
        
        try {
            KLog.e("当前存储 set size0 " + DBUtils.getDeviceInfoDatas(model).size());
            DB snappyDB = DBFactory.open(App.instance.getApplicationContext());
            snappyDB.put(model + "-set_info", lists);
            snappyDB.close();
            KLog.e("当前存储 set size1 " + DBUtils.getDeviceInfoDatas(model).size());
            
            
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 从数据库中获取当前设备保存的信息
     */
    public static List<DeviceSetInfo> getDeviceInfoDatas(String model) {
        DB snappydb = null;
        try {
            KLog.e("getDeviceInfoDatas  " + model);
            snappydb = DBFactory.open(App.instance.getApplicationContext());
            
            ArrayList<DeviceSetInfo> infos = snappydb.getObject(model + "-set_info", ArrayList.class);
            
            snappydb.close();
            KLog.e(" getDeviceInfoDatas " + infos.size());
            return infos;
        } catch (SnappydbException e) {
            // a key not stored yet throws too; the store is closed all the same
            try {
                if (snappydb != null) snappydb.close();
            } catch (SnappydbException e1) {
            }
        }
        return new ArrayList<>();
    }
    
    /**
     * 添加 保存的参数
     */
    public static void addDeviceSet(DeviceSetInfo set_info_class) {
        
        // An entry without a model has no key to be stored under and is dropped.
        if (TextUtils.isEmpty(set_info_class.model)) {
            return;
        }
        
        // check is cleared before storing, so entries saved by this path are kept unchecked.
        set_info_class.check = false;
        
        List<DeviceSetInfo> set_info_class_list = getDeviceInfoDatas(set_info_class.model);
        
        // Caps the list at ten: with exactly ten stored, the oldest entry (index 0) is removed
        // before the new one is appended, so the count stays at ten.
        if (set_info_class_list.size() == 10) {
            set_info_class_list.remove(0);
        }
        set_info_class.saveTime = (int) new DateUtil().getUnixTimestamp();
        set_info_class_list.add(set_info_class);
        saveData(set_info_class.model, set_info_class_list);
    }
    
    
    /**
     * Replaces the model's whole list with new_datas after clearing check on each entry; no size
     * cap is applied on this path.
     */
    public static void updateAllDeviceInfos(String model, List<DeviceSetInfo> new_datas) {
        for (DeviceSetInfo set_info_class : new_datas) {
            set_info_class.check = false;
        }
        
        saveData(model, new_datas);
    }
    
    
}
