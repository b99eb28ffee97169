/*
 * Declares the view and presenter pair for the device settings screen. The presenter receives each
 * radio group's checked id together with that row's binding and the shared DeviceSetInfo, and
 * records the choice in that object. The view exposes callbacks that the presenter invokes
 * afterwards to show or hide panels and to refresh units, measure size and alarm rows.
 * saveConfig2Device is the single entry point for pushing the collected settings out.
 */
package com.telvobex.inno.home.device_set;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telvobex.inno.base.DBasePresenter;
import com.telvobex.inno.base.DBaseView;
import com.telvobex.inno.databinding.ItemSet2Checkbox04Binding;
import com.telvobex.inno.databinding.ItemSet2Checkbox0Binding;
import com.telvobex.inno.databinding.ItemSet2CheckboxBinding;
import com.telvobex.inno.databinding.ItemSet3CheckboxBinding;
import com.telvobex.inno.databinding.ItemSet3CheckboxTopRightBinding;
import com.telvobex.inno.databinding.ItemSetAlarmBinding;
import com.telvobex.inno.databinding.ItemSetEndRecordStyleBinding;
import com.telvobex.inno.databinding.ItemSetMeasureSizeBinding;
import com.telvobex.inno.databinding.ItemSetStartRecordStyleBinding;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;

public class Contract {

    public interface SetView  extends DBaseView<Presenter> {
        void hiddenEndTimeLL();

        void updateUnits(boolean isShow);

        /**
         * result is the signed power-of-60 factor between the old and new measure size unit, or 1
         * when the unit did not change; log is a caller tag.
         */
        void updateMeasureSize(int result, String log);

        void timeStartWay(boolean isShow);

        void wdStartWay(boolean isShow);

        void timeEndWay(boolean isShow);

        void updateModeMeasure(boolean isMeasure);

        void updateAlarmView();

    }

    public interface Presenter  extends DBasePresenter {

        /**
         * Both overloads exist so either radio group type can be reset through the presenter.
         */
        void clearRadioGroup(RadioGroup radioGroup);

        void clearRadioGroup(XRadioGroup radioGroup);

        void changeMeasureMode(int checkedId, ItemSet2CheckboxBinding rb, DeviceSetInfo deviceSetInfo);

        void changeMeasureSize(int checkedId, ItemSetMeasureSizeBinding rbMeasureSize, DeviceSetInfo deviceSetInfo);

        void changeTemperatureUnit(int checkedId, ItemSet2Checkbox04Binding rbUnits, DeviceSetInfo deviceSetInfo);

        void changeLedAction(int checkedId, ItemSet2Checkbox0Binding rbLedStyle, DeviceSetInfo deviceSetInfo);

        /**
         * startTimeSet is the layout that becomes visible when timed start is chosen.
         */
        void changeStartWay(int checkedId, ItemSetStartRecordStyleBinding rbStart, DeviceSetInfo deviceSetInfo, LinearLayout startTimeSet);

        void changeEndWay(int checkedId, ItemSetEndRecordStyleBinding rbEnd, DeviceSetInfo deviceSetInfo);

        void changeBackLight(int checkedId, ItemSet3CheckboxBinding rbBacklight, DeviceSetInfo deviceSetInfo);

        void changeWDShow(int checkedId, ItemSet3CheckboxTopRightBinding rbSY, DeviceSetInfo deviceSetInfo);

        void changeDataShow(int checkedId, ItemSet3CheckboxTopRightBinding rbMeasureTime, DeviceSetInfo deviceSetInfo);

        /**
         * lowerOrUpper selects the alarm row: 0 is the lower limit and 1 is the upper limit.
         */
        void changeAlarm(int checkedId, ItemSetAlarmBinding rbAlarm, DeviceSetInfo deviceSetInfo, int lowerOrUpper);

        void saveConfig2Device(DeviceSetInfo deviceSetInfo);

    }

}
