package com.telvobex.inno.home.device_set;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseFragment;
import com.telvobex.inno.databinding.FragmentFragmentSetBinding;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.event_bus_bean.LED_BACK_Miss;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.home.device_set.dialog.ItemsDialog;
import com.telvobex.inno.home.device_set.quickSet.QuickSetActivity;
import com.telvobex.inno.usb_utils.ActivityManager;
import com.telvobex.inno.usb_utils.NumberUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.PowerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.EdittextEnterUtils;
import com.telvobex.inno.utils.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device settings fragment.
 * Activities that contain this fragment must implement the
 * {@link FragmentSet.OnFragmentInteractionListener} interface.
 * Use the {@link FragmentSet#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSet extends BaseFragment implements Contract.SetView, RadioGroup.OnCheckedChangeListener , XRadioGroup.OnCheckedChangeListener, View.OnClickListener {
  // the fragment initialization parameters
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  private String mParam2;

  /**
   * Binding for fragment_fragment_set, set in getOnCreateView; every listener and show method
   * reaches its views through it, so none of them may run before the view is inflated.
   */
  FragmentFragmentSetBinding inflate;
  /**
   * Host activity, set in onAttach and cleared in onDetach; onButtonPressed checks it for null.
   */
  private OnFragmentInteractionListener mListener;


  /**
   * Set by setPresenter. The two onCheckedChanged handlers drop events while it is null, but the
   * show methods called by updateView and the confirm dialog call it directly, so it must be set
   * before the first updateView.
   */
  private Contract.Presenter presenter;
  /**
   * Created on the first tap of the multiple chooser and reused; its callback reads deviceSetInf
   * at the moment a multiple is picked, so it works on whatever info is loaded then.
   */
  private ItemsDialog itemsDialog;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment FragmentSet.
   */
  public static FragmentSet newInstance(String param1, String param2) {
    // Values travel in the arguments Bundle so the framework can restore them when it re-creates
    // the fragment; onCreate reads them back.
    FragmentSet fragment = new FragmentSet();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The framework re-creates fragments through a public no-argument constructor, so values are
   * passed through arguments rather than constructor parameters.
   */
  public FragmentSet() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the fragment was built with the constructor instead of newInstance; both params
    // then stay null.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View getOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflated without attaching to container; the root is returned and the binding kept in
    // inflate for all later view lookups.
    inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_set, container, false);

    return inflate.getRoot();
  }

  /**
   * Start-time picker, built on the first tap and reused. Its range comes from startDate and
   * endDate as set once in initListener, so its earliest time stays five minutes after the
   * listeners were set up, not after the tap.
   */
  private TimePickerView clStartWayTime;
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setLeftVisible(false);
    setCenterText(StringResourceUtils.getStringFromId(R.string.device_set));
    // Listeners are attached once per view; most of them read deviceSetInf, which stays null until
    // updateView has run.
    initListener();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Each time the page becomes visible it is rebuilt from a fresh clone of the shared settings,
    // so edits not yet saved are dropped.
    if (isVisibleToUser){
      updateView(PostDataHandlerUtils.getDeviceSetInf().clone());
    }
  }

  private void initListener() {

    //顶部 空白 点击事件
    inflate.slMain.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // A tap on the page while the interval field has focus takes the focus away, which fires
        // the focus listener below and commits the interval with error handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && inflate.clMeasureSize.etMeasureSize.hasFocus()) {
          inflate.clMeasureSize.etMeasureSize.clearFocus();
        }
        // Returning false leaves the touch unconsumed, so the scroll view still handles it.
        return false;
      }
    });

    //快速配置
    inflate.tvFastSet.setOnClickListener(new View.OnClickListener() {
      // Quick setup needs a connected device; it receives a clone of the shared device settings
      // under currentconfig, not the edits made on this page.
      @Override
      public void onClick(View v) {
        //检查是否已经连接了设备
        if (!USBDataHandler.connect){
          ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
          return;
        }
        Intent intent = new Intent(getActivity(), QuickSetActivity.class);
        intent.putExtra("currentconfig", PostDataHandlerUtils.getDeviceSetInf().clone());
        startActivity(intent);
      }
    });

    // startDate and endDate bound the start-time picker; startDate2 and endDate2 are refilled on
    // every tap of the end-time label.
    startDate = Calendar.getInstance();
    endDate = Calendar.getInstance();

    startDate2 = Calendar.getInstance();
    endDate2 = Calendar.getInstance();
    DateUtil dateUtil = new DateUtil();
    // Moves the DateUtil 300 seconds ahead, so the earliest selectable start is five minutes after
    // this point.
    dateUtil.setUnixTimestamp(dateUtil.getUnixTimestamp() + 300);
    // Calendar months count from 0, so DateUtil's month is lowered by 1; seconds keep the value
    // from Calendar.getInstance(). Example: if now plus 300 s is 14:58 on day 10 of month 6 of
    // year Y, startDate becomes Y, 5, 10, 14:58 and endDate Y+3, 5, 10, 14:58.
    startDate.set(dateUtil.getYear(), dateUtil.getMonth() - 1, dateUtil.getDay(),dateUtil.getHour(),dateUtil.getMinute());
    endDate.set(dateUtil.getYear() + 3, dateUtil.getMonth() - 1, dateUtil.getDay(),dateUtil.getHour(),dateUtil.getMinute());

    //单选组 监听
    inflate.clMeasureMode.rgUnit.setOnCheckedChangeListener(this);
    // Each group reaches the onCheckedChanged overload for its own type: the start-way, end-way
    // and both alarm groups arrive at the XRadioGroup handler, all others at the RadioGroup one.
    inflate.clMeasureSize.rgUnit.setOnCheckedChangeListener(this);
    inflate.clTeamperatureUnit.rgUnit.setOnCheckedChangeListener(this);
    inflate.clStartWay.rgUnit.setOnCheckedChangeListener(this);
    inflate.clEndWay.rgUnit.setOnCheckedChangeListener(this);
    inflate.clAlarm.rgStatusLower.setOnCheckedChangeListener(this);
    inflate.clAlarm.rgStatusUpper.setOnCheckedChangeListener(this);
    inflate.clBackLight.rgUnit.setOnCheckedChangeListener(this);
    inflate.clTeamperatureShowMode.rgUnit.setOnCheckedChangeListener(this);
    inflate.clDataShowMode.rgUnit.setOnCheckedChangeListener(this);
    inflate.clLedAction.rgUnit.setOnCheckedChangeListener(this);


    //文本框 变化监听
    inflate.clMeasureSize.etMeasureSize.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on every edit with focusChanged false: a rejected value is not reset, and
        // recSizeUpdate sets the recording interval back to the measuring one, so the multiple
        // returns to 1.
        measureSizeChange(s , false);
      }
    });


    //测量间隔 焦点变化监听
    inflate.clMeasureSize.etMeasureSize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // On losing focus the same path runs with focusChanged true: a rejected value is replaced
        // by the default with a toast, and the recording interval keeps its multiple.
        if (!hasFocus){
          KLog.e("失去焦点 处理 "+deviceSetInf);
          measureSizeChange(inflate.clMeasureSize.etMeasureSize.getText(),true);
        }
      }
    });


    //选择倍数
    inflate.clMeasureSize.tvChooseRecBs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemsDialog == null){
          itemsDialog = new ItemsDialog(getContext());
          itemsDialog.setCallBack(new ItemsDialog.CallBack() {
            @Override
            public void result(String multiple) {
              // The picked multiple times the measuring interval in its shown unit gives the new
              // recording interval; for example a 5-minute interval and multiple 3 pass 15 to
              // setRealRec_Measure_size_s in recording mode.
              int newRecSize = Integer.parseInt(multiple) * deviceSetInf.getRealMea_unit();

              deviceSetInf.setRealRec_Measure_size_s(newRecSize,(byte) DeviceStatusData.Sys_Mode_REC);

              // True keeps the recording interval just set, so recSizeUpdate shows the chosen
              // multiple instead of resetting it to 1.
              recSizeUpdate(true);
            }
          });
        }

        int value = deviceSetInf.getRealMea_unit();

        // Without a measuring interval no multiple can be offered, and the division below would
        // fail.
        if (value == 0){
          ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.input_measure_size_error0));
          return;
        }

        int showpower = 1;
        // Counts shown units per day: measure_size_type 0 gives 86400 / 60^0 = 86400, type 1 gives
        // 86400 / 60 = 1440. showpower is 1, so maxCount is simply that count divided by the
        // interval.
        int daySize = 24 * 60 * 60 / (int) Math.pow(60, deviceSetInf.measure_size_type);

        int maxCount = daySize / showpower / value;
        KLog.e("---szie "+maxCount);
        List<String> items = new ArrayList<>();
        // Offers multiples from 1 up to maxCount, capped at 50. Example: a 10-minute interval
        // gives 1440 / 10 = 144 and a list 1 to 50; a 60-minute interval gives 24 and a list 1 to
        // 24.
        for (int i = 1; i <= maxCount; i++) {
          if (i > 50){
            break;
          }
          items.add(i+ "");
        }
        itemsDialog.updateDatas(items);

        itemsDialog.show();
      }
    });

    //正常间隔开始 时间选择
    inflate.clStartWay.tvChooseTime.setOnClickListener(new View.OnClickListener() {
      // Only future start times are offered, since the range starts five minutes ahead. The pick
      // is stored as Unix seconds in start_record_Time and shown; whether it is still in the
      // future is checked again on save.
      @Override
      public void onClick(View v) {
        //由于设置开始时间 我们就不让他设置当前的时间了  ，就只设置未来的时间了 这样比较方便
        if (clStartWayTime == null)
          clStartWayTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
              DateUtil dateUtil = new DateUtil(date.getTime(),false);
              deviceSetInf.start_record_Time = (int) dateUtil.getUnixTimestamp();
              inflate.clStartWay.tvChooseTime.setText(dateUtil.getY_M_D_H_M_S());
            }
          })
                  //年月日时分秒 的显示与否
                  .setType(new boolean[]{true, true, true, true, true, true})
                  .setRangDate(startDate, endDate)
                  .isCenterLabel(true)
                  .build();
        clStartWayTime.show();
      }
    });

    //正常结束 时间选择
    inflate.clEndWay.tvChooseTime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 0 means no start time was picked or read from the device, and the end-time range is
        // built from the start, so nothing can be offered without one.
        if (deviceSetInf.start_record_Time == 0){
          ToastUtils.toast(R.string.start_time_error0);
          return;
        }
        // The range runs from the start time, picked on this page or read from the logger, up to
        // three years after it.
        DateUtil startUtil = new DateUtil(deviceSetInf.start_record_Time, true);
        startDate2.set(startUtil.getYear(), startUtil.getMonth() - 1, startUtil.getDay(), startUtil.getHour(), startUtil.getMinute());
        endDate2.set(startUtil.getYear() + 3, startUtil.getMonth() - 1, startUtil.getDay(), startUtil.getHour(), startUtil.getMinute());

        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            DateUtil dateUtil = new DateUtil(date.getTime(),false);

            // Rejects an end time already in the past, compared in milliseconds.
            if (dateUtil.getTimestamp() < System.currentTimeMillis()){
              ToastUtils.toast(R.string.start_time_bigger_current);
              return;
            }

            // The end must be strictly later than the start, compared in Unix seconds.
            if (dateUtil.getUnixTimestamp() <= deviceSetInf.start_record_Time){
              ToastUtils.toast(R.string.end_time_bigger_start);
              return;
            }
            // Only a pick that passes both checks is stored and shown; a rejected one leaves the
            // previous end time in place.
            deviceSetInf.end_record_Time = (int) dateUtil.getUnixTimestamp();
            inflate.clEndWay.tvChooseTime.setText(dateUtil.getY_M_D_H_M_S());
          }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, true})
                .setRangDate(startDate2, endDate2)
                .isCenterLabel(true)
                .build();
        pvTime.show();
      }
    });


    //record count 设置  最大 130599
    inflate.clEndWay.etCsValue.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String tag = s.toString();
        try {
          // Counts above 130599 are cut to their first five characters, so 130600 becomes 13060.
          // The delete fires this watcher again, which then finds a value within the limit. Text
          // that does not parse, such as an empty field, is left for the save check.
          if (Integer.parseInt(tag) > 130599){
            s.delete(5,s.length());

            ToastUtils.toast(R.string.max_count_msg);
          }
        }catch (NumberFormatException e){
          // 非数字输入 不处理
        }
      }
    });


    //温度 报警 最大长度 控制器
    inflate.clAlarm.etUpValue.addTextChangedListener(new TemperatureTextWatcher(inflate.clAlarm.etUpValue));
    // Each of the four temperature inputs, start thresholds and alarm limits, gets its own
    // TemperatureTextWatcher bound to that field.
    inflate.clAlarm.etLowValue.addTextChangedListener(new TemperatureTextWatcher(inflate.clAlarm.etLowValue));
    inflate.clStartWay.etLowValue.addTextChangedListener(new TemperatureTextWatcher(inflate.clStartWay.etLowValue));
    inflate.clStartWay.etUpValue.addTextChangedListener(new TemperatureTextWatcher(inflate.clStartWay.etUpValue));


    EdittextEnterUtils.enterHiddenKeyboard(
            inflate.clMeasureSize.etMeasureSize,
            inflate.clAlarm.etUpValue,
            inflate.clAlarm.etLowValue,
            inflate.clStartWay.etLowValue,
            inflate.clStartWay.etUpValue,
            inflate.clEndWay.etCsValue
    );

    //保存SET 按钮监听
    inflate.tvSave.setOnClickListener(new View.OnClickListener() {
      // Save, stage one: needs a connection, a chosen work mode and a valid measuring interval,
      // and in recording mode also checks the start condition. Each failed check stops before
      // set2Step, mostly with a toast.
      @Override
      public void onClick(View v) {

        //检查是否已经连接了设备
        if (!USBDataHandler.connect){
          ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
          return;
        }

        //判断工作模式是否选择了
        if (noSelectWorkMode()){
          ToastUtils.toast(R.string.choose_work_mode);
          return;
        }

        //判断测量间隔是否输入正确
        if (!measureSizeisOK(inflate.clMeasureSize.etMeasureSize.getText() , true)){
          // measureSizeisOK with errorShow true has already shown its toast, and a rejected value
          // has been reset to the default.
          return;
        }

        // Current time in Unix seconds, the same scale as start_record_Time.
        long currentTimeMillis = System.currentTimeMillis() / 1000;

        //判断各种 启动设置
        if (!deviceSetInf.syModeisMeasure()){
          // Measuring mode has no start or end condition, so these checks run only in recording
          // mode.
          KLog.e("非 测量 模式 下 判断启动方式");
          //再次判断 当前选择的 启动方式
          deviceSetInf.start_record_typeIsWd5();
          // Temperature start: the type follows which fields hold text. Only the upper field gives
          // StartCondition_030, only the lower gives 031, both give 03; with both empty the type
          // stays as loaded.
          if (deviceSetInf.start_record_typeIsWd()) {

            try {
              String upText = inflate.clStartWay.etUpValue.getText().toString().trim();
              String lowText = inflate.clStartWay.etLowValue.getText().toString().trim();

              if (!TextUtils.isEmpty(upText)) {
                deviceSetInf.start_tempureture_up = Float.parseFloat(upText);
                deviceSetInf.start_record_type = DeviceStatusData.StartCondition_030;
              }
              if (!TextUtils.isEmpty(lowText)) {
                deviceSetInf.start_tempureture_low = Float.parseFloat(lowText);
                deviceSetInf.start_record_type = DeviceStatusData.StartCondition_031;
              }

              if (!TextUtils.isEmpty(upText) && !TextUtils.isEmpty(lowText)){
                deviceSetInf.start_tempureture_low = Float.parseFloat(lowText);
                deviceSetInf.start_tempureture_up = Float.parseFloat(upText);
                deviceSetInf.start_record_type = DeviceStatusData.StartCondition_03;
              }

              boolean ok;
              // Each type gets its own range check on deviceSetInf; a type none of the three
              // claims passes as it is.
              if (deviceSetInf.start_record_typeIsWd7()){
                ok = deviceSetInf.checkStart_temperature();
              }else if (deviceSetInf.start_record_typeIsWd5()) {

                // The upper text is parsed again here; if it is empty, parseFloat throws and the
                // catch below reports a start-temperature error.
                deviceSetInf.start_tempureture_up = Float.parseFloat(inflate.clStartWay.etUpValue.getText().toString().trim());
                ok = deviceSetInf.checkStart_temperatureUP();
              }else if (deviceSetInf.start_record_typeIsWd6()) {
                ok = deviceSetInf.checkStart_temperatureLOW();
              }else {
                ok = true;
              }

              // A false check ends the save; no toast is added here.
              if (!ok)return;
            } catch (NumberFormatException e) {
              e.printStackTrace();
              ToastUtils.toast(R.string.start_temperature_error);
              return;
            }

          }else if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_02){
            // A time start needs a stored start time.
            if (deviceSetInf.start_record_Time == 0){
              ToastUtils.toast(R.string.must_choose_time_start);
              return;
            }

            // A start already in the past is not rejected outright: the dialog offers to start now
            // and, if accepted, resumes at set2Step.
            if (deviceSetInf.start_record_Time < currentTimeMillis){
                showStartTimeLowerCurrentTime(currentTimeMillis);
                return;
            }
          }

        }

        // Stage two gets a fresh timestamp rather than the one taken above.
        set2Step(System.currentTimeMillis()/1000);
      }
    });

    inflate.tvRefresh.setOnClickListener(this);
  }

  /**
   * Save, stage two: checks the end condition in recording mode, then the alarm limits and the
   * remark, writing the parsed values into deviceSetInf before the confirm dialog.
   */
  private void set2Step(long currentTimeMillis) {
      //判断结束选项
      if (!deviceSetInf.syModeisMeasure()){
        KLog.e("非 测量 模式 下 判断结束方式");
        // End type 1 ends after a record count and type 2 at end_record_Time; type 0 needs no
        // check.
        if (deviceSetInf.end_record_type == 1){
          //录制数量
          try {
            String text;
            text = inflate.clEndWay.etCsValue.getText().toString();
            // The count must parse as an int; its upper bound of 130599 is kept by the field's
            // watcher.
            deviceSetInf.number_record_end = Integer.parseInt(text);
          } catch (NumberFormatException e) {
              e.printStackTrace();
              ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.endSize_error0));
              return;
          }
        }else if (deviceSetInf.end_record_type == 2){
          // The end time must still be in the future at save time and after the start, both in
          // Unix seconds.
          if (deviceSetInf.end_record_Time < currentTimeMillis){
            ToastUtils.toast(R.string.end_time_bigger_current);
            return;
          }

          if (deviceSetInf.end_record_Time <= deviceSetInf.start_record_Time){
            ToastUtils.toast(R.string.end_time_bigger_start);
            return;
          }
        }
      }


      //限制值
      if (deviceSetInf.alarm_lower_enable){
        // Only enabled limits are read. The text is parsed into config_alarm_min before
        // checkAlarmValue runs, so a value the check rejects is still held in deviceSetInf.
        String text = inflate.clAlarm.etLowValue.getText().toString().trim();
        try{
          deviceSetInf.config_alarm_min = Float.parseFloat(text);
          if (!deviceSetInf.checkAlarmValue(deviceSetInf.config_alarm_min)){
            return;
          }
        }catch (NumberFormatException e){
          e.printStackTrace();
          ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.alarm_erro));
          return;
        }

      }

      // Same for the upper limit, into config_alarm_max.
      if (deviceSetInf.alarm_upper_enable){
        String text = inflate.clAlarm.etUpValue.getText().toString().trim();
        try{
          deviceSetInf.config_alarm_max = Float.parseFloat(text);
          if (!deviceSetInf.checkAlarmValue(deviceSetInf.config_alarm_max)){
            return;
          }
        }catch (NumberFormatException e){
          e.printStackTrace();
          ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.alarm_erro));
          return;
        }

      }

      //上下限 值正确性
      if (deviceSetInf.alarm_upper_enable && deviceSetInf.alarm_lower_enable) {
        // With both limits on, config_alarm_ValueLimitOk must also accept the pair.
        if (!deviceSetInf.config_alarm_ValueLimitOk()){
        ToastUtils.toast(R.string.alarm_up_bigger_low);
        return;
        }
      }

      //用户备注
      String remark = inflate.clUserMark.etMeasureSize.getText().toString().trim();
      // An empty remark leaves remark_data as loaded; a remark over 100 characters stops the save,
      // any other replaces it.
      if (!TextUtils.isEmpty(remark)) {
        if (remark.length() > 100) {
          ToastUtils.toast(R.string.text_input_max_100);
          return;
        }
        deviceSetInf.remark_data = remark;
      }

      // Nothing reaches the device until the user confirms.
      showConfirmDialog();
  }

  private void showStartTimeLowerCurrentTime(long currentTimeMillis) {
    // The dialog is built on ActivityManager's current activity; with none, nothing is shown and
    // the save just ends.
    Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
    KLog.e("----"+currentActivity);

    if (currentActivity == null){
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);

    builder.setTitle(StringResourceUtils.getStringFromId(R.string.confirm_title));

    builder.setMessage(StringResourceUtils.getStringFromId(R.string.start_time_lower_current_alert));

    builder.setCancelable(false);

    builder.setPositiveButton(StringResourceUtils.getStringFromId(R.string.start_time_lower_current_confirm_ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        if (dialog != null) {
          dialog.dismiss();
        }
        // Accepting moves the start to the current second and shows it, then continues with stage
        // two using the timestamp taken at the save click.
        deviceSetInf.start_record_Time = (int) (System.currentTimeMillis() / 1000);
        KLog.e("----"+deviceSetInf.start_record_Time+"  "+new DateUtil(deviceSetInf.start_record_Time,true).getY_M_D_H_M_S());
        inflate.clStartWay.tvChooseTime.setText(new DateUtil(deviceSetInf.start_record_Time,true).getY_M_D_H_M_S());
        set2Step(currentTimeMillis);
      }
    });

    // Cancel keeps the old start time, so the next save asks again.
    builder.setNegativeButton(StringResourceUtils.getStringFromId(R.string.confirm_cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
          dialog.dismiss();
        }
      }
    });

    AlertDialog alert = builder.create();
    if(alert.isShowing()){
      return;
    }
    alert.show();
  }

  private void showConfirmDialog() {

    // Built on the current activity like the start-time dialog; with none, the save ends silently.
    Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
    KLog.e("----"+currentActivity);

    if (currentActivity == null){
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);

    builder.setTitle(StringResourceUtils.getStringFromId(R.string.confirm_title));

    builder.setMessage(StringResourceUtils.getStringFromId(R.string.confirm_title_content));

    // Not cancelable, so back or outside taps do nothing and one of the two buttons must close it.
    builder.setCancelable(false);

    builder.setPositiveButton(StringResourceUtils.getStringFromId(R.string.confirm_ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        if (dialog != null) {
          dialog.dismiss();
        }
        // The page's edited deviceSetInf itself goes to the presenter to be written to the device.
        presenter.saveConfig2Device(deviceSetInf);
      }
    });

    builder.setNegativeButton(StringResourceUtils.getStringFromId(R.string.confirm_cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
          dialog.dismiss();
        }
      }
    });

    AlertDialog alert = builder.create();
    if(alert.isShowing()){
      return;
    }
    alert.show();
  }

  private void measureSizeChange(Editable s, boolean focusChanged) {
    // The battery estimate is hidden first and shown again only by showUseDay, once validation and
    // recSizeUpdate succeed.
    inflate.clMeasureSize.tvPowerDay.setVisibility(View.GONE);
    if (!measureSizeisOK(s,focusChanged)){
      return;
    }
    // focusChanged decides whether recSizeUpdate keeps the current recording multiple or resets it
    // to 1.
    recSizeUpdate(focusChanged);
  }

  /**
   * Brings the recording interval in line with the measuring interval, shows both with the
   * multiple between them, then refreshes the battery estimate. Any exception is reported as an
   * interval error and skips the estimate.
   */
  private void recSizeUpdate(boolean focusChanged) {
    try {
      // With no measuring interval no multiple can be formed; the labels and the estimate are left
      // untouched.
      if (deviceSetInf.u32MeasInterval == 0){
        return;
      }

      //更新 录制间隔
      if (!focusChanged){
        // A typed change restarts the recording interval at the measuring one.
        deviceSetInf.u32RecInterval = deviceSetInf.u32MeasInterval;
      }

      //测量模式 录制间隔 = 测量间隔
      if (deviceSetInf.syModeisMeasure()){
        // In measuring mode the two intervals are kept equal whatever focusChanged says.
        deviceSetInf.u32RecInterval = deviceSetInf.u32MeasInterval;
      }

      //显示测量时间单位 如  每 2 小时            显示  2 小时
      inflate.clMeasureSize.tvMeasureSizeValue.setText(String.format(getResources().getString(R.string.rec_size_tag), deviceSetInf.getRealMea_unit() + " " + deviceSetInf.getMeasureUnit()));

      //更新 录制间隔 倍数
      int doubleSize = deviceSetInf.u32RecInterval / deviceSetInf.u32MeasInterval;

      //如果得数 大于最大值，就置 1
      if (doubleSize > 50){
        // The multiple is the integer quotient of the intervals, limited to 1..50. Example: 60 and
        // 300 give 5; 60 and 6000 give 100, dropped to 1; 60 and 30 give 0, raised to 1 below.
        doubleSize = 1;
      }

      //必须大于0
      if (doubleSize == 0){
        doubleSize = 1;
      }

      // The recording interval is rewritten as an exact multiple: with 60 and 150, doubleSize is 2
      // and the recording interval becomes twice the measuring one.
      int newRecSize = deviceSetInf.getRealMea_unit() * doubleSize;
      deviceSetInf.setRealRec_Measure_size_s(newRecSize,(byte) DeviceStatusData.Sys_Mode_REC);

      // Shows the multiple and the resulting recording interval in the measuring unit.
      inflate.clMeasureSize.tvChooseRecBs.setText(doubleSize + "");
      inflate.clMeasureSize.tvRecValue.setText(deviceSetInf.getRealRec_unit() + deviceSetInf.getMeasureUnit());
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.mesaure_size_error0));
      return;
    }
    showUseDay();
  }

  /**
   * Validates the interval field and stores it as the measuring interval. Empty or non-numeric
   * text toasts and returns false. A value setRealRec_Measure_size_s rejects is reset to the
   * default with a toast only when errorShow is true; otherwise the method still returns true and
   * the caller works with the interval already stored.
   */
  private boolean measureSizeisOK(Editable s , boolean errorShow) {

    if (TextUtils.isEmpty(s)){
      ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.mesaure_size_error2));
      return false;
    }

    try {
      // Reads the field itself rather than s; every caller passes this same field's text, so the
      // two agree.
      String value = inflate.clMeasureSize.etMeasureSize.getText().toString().trim();
      int i = Integer.parseInt(value);

      if (!deviceSetInf.setRealRec_Measure_size_s(i,(byte) DeviceStatusData.Sys_Mode_Measure)) {
        if (errorShow){
          int defaultValue = 10;

          //默认测量为 10 还是 60
          if (PostDataHandlerUtils.getDeviceSetInf().is318()) {
            // The default follows is318 of the shared device settings, not of deviceSetInf.
            defaultValue = 60;
          }
          ToastUtils.toast(String.format(StringResourceUtils.getStringFromId(R.string.mesaure_size_error1), defaultValue));
          // Setting the text fires the watcher, which stores the default through the non-resetting
          // path.
          inflate.clMeasureSize.etMeasureSize.setText(defaultValue+"");
          return false;
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.mesaure_size_error0));
      return false;
    }
    return true;
  }

  /**
   * 显示 使用天数
   */
  private void showUseDay() {
    // Days left are last_power divided by the daily use from PowerUtils, with integer division.
    // Example: last_power 3655 and dayPower 10 show 365 days, in red through Html.fromHtml. If
    // either is 0, the view is left as it was.
    int last_power = deviceSetInf.last_power;

    if (last_power == 0){
      return;
    }

    int rec_interval = deviceSetInf.u32RecInterval;
    int meas_interval = deviceSetInf.u32MeasInterval;
    int dayPower = PowerUtils.baseCalDailyPowerConsume(deviceSetInf.syModeisMeasure() , meas_interval, rec_interval);

    KLog.e(meas_interval+"  "+rec_interval+"  "+dayPower);
    if (dayPower == 0){
      return;
    }
    inflate.clMeasureSize.tvPowerDay.setVisibility(View.VISIBLE);

    int day = last_power / dayPower;

    String tag = StringResourceUtils.getStringFromId(R.string.power_tag1) + "<font color='#ff0000'>" + day  + "</font> "+StringResourceUtils.getStringFromId(R.string.unit_time_day);

    inflate.clMeasureSize.tvPowerDay.setText(Html.fromHtml(tag));
  }

  /**
   * 检测 工作模式 是否 选了 测量或者 记录
   */
  private boolean noSelectWorkMode() {
    // rb1 is recording and rb2 measuring, as showSysMode checks them; true when neither is
    // checked.
    return !inflate.clMeasureMode.rb1.isChecked() && !inflate.clMeasureMode.rb2.isChecked();
  }

  /**
   * The page's working settings: replaced by updateView and changed by listeners, presenter calls
   * and save checks until saved or reloaded. Null before the first updateView.
   */
  private DeviceSetInfo deviceSetInf;
  /**
   * Range of the start-time picker, set once in initListener.
   */
  private Calendar endDate;
  private Calendar startDate;
  /**
   * Range of the end-time picker, from the start time to three years later, refilled on each tap.
   */
  private Calendar startDate2;
  private Calendar endDate2;

  /**
   * Redraws every section from the given settings, which become deviceSetInf without a copy being
   * made here. The show methods check buttons whose listeners call the presenter, so it must
   * already be set.
   */
  private void updateView(DeviceSetInfo deviceSetInfQ) {
    deviceSetInf = deviceSetInfQ;

    // Any mode other than measuring is treated as recording, so showSysMode can check one of its
    // two buttons.
    if (deviceSetInf.device_sys_mode != DeviceStatusData.Sys_Mode_Measure){
        deviceSetInf.device_sys_mode = (byte) DeviceStatusData.Sys_Mode_REC;
    }

    // A missing interval becomes 10 for both, so recSizeUpdate does not stop at zero.
    if (deviceSetInf.u32MeasInterval == 0){
      deviceSetInf.u32MeasInterval = 10;
      deviceSetInf.u32RecInterval = 10;
    }
    int recInterval = deviceSetInf.u32RecInterval;

    KLog.e(" "+deviceSetInf);
    //设备型号 序列号
    showDeviceNumber(deviceSetInf);
    //测量时间
    showMeasureTimeSize(deviceSetInf);
    //工作模式
    showSysMode(deviceSetInf);
    //温度单位
    showTemperatureUnit(deviceSetInf);
    //启动方式
    showStartWay(deviceSetInf);
    //结束方式
    showEndWay(deviceSetInf);
    //报警设置
    showAlarmData(deviceSetInf);
    //背光 方式设置
    showBlackLight(deviceSetInf);
    //led alarm
    showLedAction(deviceSetInf);
    //温度显示模式
    showWDShowMode(deviceSetInf);
    //时间显示模式
    showTimeShowMode(deviceSetInf);
    //用户自定义
    showUserMark(deviceSetInf);

    // False refreshes the unit labels without converting the field values.
    updateUnits(false);
    // The interval field's watcher and the mode switch above set the recording interval to the
    // measuring one; the logger's own is put back and shown with its multiple.
    deviceSetInf.u32RecInterval = recInterval;
    recSizeUpdate(true);
  }

  /**
   * On is318 devices the LED section and its divider are hidden and the buttons skipped. The group
   * is not cleared first, so values other than 0 and 1 leave its previous choice checked.
   */
  private void showLedAction(DeviceSetInfo deviceSetInf) {

    inflate.clLedAction.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.led_alarm_action));

    inflate.clLedAction.rb1.setText(StringResourceUtils.getStringFromId(R.string.open_status_0));
    inflate.clLedAction.rb2.setText(StringResourceUtils.getStringFromId(R.string.open_status_1));

    if (deviceSetInf.is318()){
      inflate.clLedAction.clMain.setVisibility(View.GONE);
      inflate.vClLedAction.setVisibility(View.GONE);
      return;
    }else {
      inflate.clLedAction.clMain.setVisibility(View.VISIBLE);
      inflate.vClLedAction.setVisibility(View.VISIBLE);
    }


    if (deviceSetInf.led_show_mode == 0){
      inflate.clLedAction.rgUnit.check(inflate.clLedAction.rb1.getId());
    }

    if (deviceSetInf.led_show_mode == 1){
      inflate.clLedAction.rgUnit.check(inflate.clLedAction.rb2.getId());
    }
  }

  private void showDeviceNumber(DeviceSetInfo deviceSetInf) {
    KLog.w("   "+deviceSetInf.model);
    inflate.clDeviceNumber.tvDeviceXhValue.setText(deviceSetInf.model);
    inflate.clDeviceNumber.tvSerailNumValue.setText(deviceSetInf.searial_num);
  }

  private void showUserMark(DeviceSetInfo deviceSetInf) {
    inflate.clUserMark.etMeasureSize.setText(deviceSetInf.getRemark_data());
  }

  private void showTimeShowMode(DeviceSetInfo deviceSetInf) {
    // After clearRadioGroup only time_show_mode 0, 1 or 2 checks a button; any other value leaves
    // none checked.
    presenter.clearRadioGroup(inflate.clDataShowMode.rgUnit);

    inflate.clDataShowMode.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.device_time_show_mode));


    inflate.clDataShowMode.rb1.setText(StringResourceUtils.getStringFromId(R.string.device_time_show_mode1));
    inflate.clDataShowMode.rb2.setText(StringResourceUtils.getStringFromId(R.string.device_time_show_mode2));
    inflate.clDataShowMode.rb3.setText(StringResourceUtils.getStringFromId(R.string.device_time_show_mode3));

    if (deviceSetInf.time_show_mode == 0){
      inflate.clDataShowMode.rgUnit.check(inflate.clDataShowMode.rb1.getId());
    }if (deviceSetInf.time_show_mode == 1){
      inflate.clDataShowMode.rgUnit.check(inflate.clDataShowMode.rb2.getId());
    }if (deviceSetInf.time_show_mode == 2){
      inflate.clDataShowMode.rgUnit.check(inflate.clDataShowMode.rb3.getId());
    }
  }

  private void showWDShowMode(DeviceSetInfo deviceSetInf) {
    // Same pattern for wd_show_mode: only 0, 1 and 2 check a button.
    presenter.clearRadioGroup(inflate.clTeamperatureShowMode.rgUnit);

    inflate.clTeamperatureShowMode.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.temperature_show));


    inflate.clTeamperatureShowMode.rb1.setText(StringResourceUtils.getStringFromId(R.string.temperature_show_status0));
    inflate.clTeamperatureShowMode.rb2.setText(StringResourceUtils.getStringFromId(R.string.temperature_show_status1));
    inflate.clTeamperatureShowMode.rb3.setText(StringResourceUtils.getStringFromId(R.string.temperature_show_status2));

    if (deviceSetInf.wd_show_mode == 0){
      inflate.clTeamperatureShowMode.rgUnit.check(inflate.clTeamperatureShowMode.rb1.getId());
    }
    if (deviceSetInf.wd_show_mode == 1){
      inflate.clTeamperatureShowMode.rgUnit.check(inflate.clTeamperatureShowMode.rb2.getId());
    }
    if (deviceSetInf.wd_show_mode == 2){
      inflate.clTeamperatureShowMode.rgUnit.check(inflate.clTeamperatureShowMode.rb3.getId());
    }
  }

  /**
   * 显示 背光
   * @param deviceSetInf
   */
  private void showBlackLight(DeviceSetInfo deviceSetInf) {
    // Buttons and values are in different orders: 0 checks rb2 (common), 1 checks rb1 (auto), 2
    // checks rb3 (disable).
    presenter.clearRadioGroup(inflate.clBackLight.rgUnit);

    inflate.clBackLight.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.backlight));


    inflate.clBackLight.rb1.setText(StringResourceUtils.getStringFromId(R.string.status_auto));
    inflate.clBackLight.rb2.setText(StringResourceUtils.getStringFromId(R.string.status_common));
    inflate.clBackLight.rb3.setText(StringResourceUtils.getStringFromId(R.string.status_disable));

    if (deviceSetInf.backLight == 0){
      inflate.clBackLight.rgUnit.check(inflate.clBackLight.rb2.getId());
    }
    if (deviceSetInf.backLight == 1){
      inflate.clBackLight.rgUnit.check(inflate.clBackLight.rb1.getId());
    }
    if (deviceSetInf.backLight == 2){
      inflate.clBackLight.rgUnit.check(inflate.clBackLight.rb3.getId());
    }
  }

  /**
    显示报警设置 数据
  */
  private void showAlarmData(DeviceSetInfo deviceSetInf) {
    // The limit text is filled even for disabled limits; an enabled limit checks the second button
    // of its group, a disabled one the first.
    inflate.clAlarm.etLowValue.setText(""+deviceSetInf.config_alarm_min);
    inflate.clAlarm.etUpValue.setText(""+deviceSetInf.config_alarm_max);

    if (deviceSetInf.alarm_lower_enable){
      inflate.clAlarm.rgStatusLower.check(inflate.clAlarm.rbLower2.getId());
    }else {
      inflate.clAlarm.rgStatusLower.check(inflate.clAlarm.rbLower1.getId());
    }

    if (deviceSetInf.alarm_upper_enable){
      inflate.clAlarm.rgStatusUpper.check(inflate.clAlarm.rbUpper2.getId());
    }else {
      inflate.clAlarm.rgStatusUpper.check(inflate.clAlarm.rbUpper1.getId());
    }
  }

  /**
   * 显示结束方式
   * @param deviceSetInf
   */
  private void showEndWay(DeviceSetInfo deviceSetInf) {
    // End type 0 clears the count field, 1 shows number_record_end, 2 shows the end-time label.
    presenter.clearRadioGroup(inflate.clEndWay.rgUnit);

    inflate.clEndWay.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.record_stop_way));

    if (deviceSetInf.end_record_type == 0){
      inflate.clEndWay.rgUnit.check(inflate.clEndWay.rb1.getId());
      inflate.clEndWay.etCsValue.setText("");
    }

    if (deviceSetInf.end_record_type == 1){
      inflate.clEndWay.rgUnit.check(inflate.clEndWay.rb2.getId());
      inflate.clEndWay.etCsValue.setText(""+deviceSetInf.number_record_end);
    }

    if (deviceSetInf.end_record_type == 2){
      inflate.clEndWay.rgUnit.check(inflate.clEndWay.rb3.getId());
      timeEndWay(true);
    }
  }

  /**
   * 显示 开始记录方式
   * @param deviceSetInf
   */
  private void showStartWay(DeviceSetInfo deviceSetInf) {
    presenter.clearRadioGroup(inflate.clStartWay.rgUnit);
    // StartCondition_00 checks rb1, 02 checks rb3 and shows the time label, and any temperature
    // type checks rb2.
    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_00){
      inflate.clStartWay.rgUnit.check(inflate.clStartWay.rb1.getId());
    }

    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_02){
      inflate.clStartWay.rgUnit.check(inflate.clStartWay.rb3.getId());
      timeStartWay(true);
    }

    if (deviceSetInf.start_record_typeIsWd()){
      inflate.clStartWay.rgUnit.check(inflate.clStartWay.rb2.getId());
    }

    // Both threshold fields are cleared, then filled to match the save logic: 030 or 03 shows the
    // upper value, 031 or 03 the lower.
    inflate.clStartWay.etLowValue.setText("");
    inflate.clStartWay.etUpValue.setText("");

    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_030 || deviceSetInf.start_record_type == DeviceStatusData.StartCondition_03) {
      inflate.clStartWay.etUpValue.setText(""+deviceSetInf.start_tempureture_up);

    }
    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_031 || deviceSetInf.start_record_type == DeviceStatusData.StartCondition_03) {
      inflate.clStartWay.etLowValue.setText(""+deviceSetInf.start_tempureture_low);
    }
  }

  private void showTemperatureUnit(DeviceSetInfo deviceSetInf) {
    inflate.clTeamperatureUnit.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.device_temperature_unit));

    inflate.clTeamperatureUnit.rb1.setText(StringResourceUtils.getStringFromId(R.string.device_temperature_unit_C));
    inflate.clTeamperatureUnit.rb2.setText(StringResourceUtils.getStringFromId(R.string.device_temperature_unit_F));

    // No clearRadioGroup here: Fahrenheit checks rb2, anything else rb1.
    if (deviceSetInf.temperature_unit_is_F()){
      inflate.clTeamperatureUnit.rgUnit.check(inflate.clTeamperatureUnit.rb2.getId());
    }else {
      inflate.clTeamperatureUnit.rgUnit.check(inflate.clTeamperatureUnit.rb1.getId());
    }
  }

  private void showMeasureTimeSize(DeviceSetInfo deviceSetInf2) {
      // Read before the unit is checked: its listener converts the field's old text into this info.
      String size = deviceSetInf2.getMeasureSize();
      // Type 0 checks the seconds button, type 1 the minutes button; other types leave the group
      // as it was.
      if (deviceSetInf2.measure_size_type == 0){
        inflate.clMeasureSize.rgUnit.check(inflate.clMeasureSize.rbS.getId());
      }else if (deviceSetInf2.measure_size_type == 1){
        inflate.clMeasureSize.rgUnit.check(inflate.clMeasureSize.rbMin.getId());
      }

      try{
        // Non-numeric size text returns early and skips recSizeUpdate; 0 leaves the field's text
        // unchanged.
        int m = Integer.parseInt(size);
        KLog.e("showMeasureTimeSize "+size+"  "+m);
        if (m != 0)
          inflate.clMeasureSize.etMeasureSize.setText(""+m);

      }catch (NumberFormatException e){
        return;
      }

      //更新 测量间隔
      recSizeUpdate(false);
  }


  /**
   * Delivered on the main thread. Only TYPE_OVER and TYPE_Connect_Fail reload the page from a
   * clone of the shared settings; other types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateDevice(DeviceComeData deviceComeData) {
    KLog.e(deviceComeData);
    switch (deviceComeData.type){
      case DeviceComeData.TYPE_OVER:
      case DeviceComeData.TYPE_Connect_Fail:
        updateView(PostDataHandlerUtils.getDeviceSetInf().clone());
        break;
    }
  }

  /**
   * A posted DeviceSetInfo is shown as it is, without a clone, and becomes the page's working
   * object.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateDevice(DeviceSetInfo deviceSetInfo) {
    KLog.e("   "+deviceSetInfo);
      updateView(deviceSetInfo);
  }

  /**
   * Hides the LED and backlight sections with their dividers. A later updateView shows the LED
   * section again on non-318 devices, since showLedAction sets its visibility; showBlackLight
   * never touches visibility, so backlight stays hidden.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateLedBackMiss(LED_BACK_Miss led_back_miss) {

      inflate.clLedAction.clMain.setVisibility(View.GONE);
      inflate.vClLedAction.setVisibility(View.GONE);

      inflate.clBackLight.clMain.setVisibility(View.GONE);
      inflate.vClBackLight.setVisibility(View.GONE);
  }



  /**
   * Checking a button fires onCheckedChanged when the state changes, which passes the mode to the
   * presenter and re-clamps the interval; updateModeMeasure then shows or hides the recording-only
   * sections.
   */
  private void showSysMode(DeviceSetInfo deviceSetInf) {
    presenter.clearRadioGroup(inflate.clMeasureMode.rgUnit);

    inflate.clMeasureMode.tvWorkModeTag.setText(StringResourceUtils.getStringFromId(R.string.work_mode));

    if (deviceSetInf.syModeisREC()){
      //记录模式
      inflate.clMeasureMode.rgUnit.check(inflate.clMeasureMode.rb1.getId());
      updateModeMeasure(false);
    }else if (deviceSetInf.syModeisMeasure()){
      //测量模式
      inflate.clMeasureMode.rgUnit.check(inflate.clMeasureMode.rb2.getId());
      updateModeMeasure(true);
    }
  }

  /**
   * Forwards to the host only while attached.
   */
  public void onButtonPressed(Uri uri) {
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement OnFragmentInteractionListener, or attaching throws.
    if (context instanceof FragmentSet.OnFragmentInteractionListener) {
      mListener = (FragmentSet.OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void setPresenter(Contract.Presenter presenter) {
    this.presenter = presenter;
  }


  private boolean endWayModeForce,startWayModeForce;
  private boolean isSetShow;

  /**
   * 更新 不同单位的显示
   * @param convertValue 是否 单位转换了
   */
  @Override
  public void updateUnits(boolean convertValue){
    // The unit already in deviceSetInf is the target: with Celsius set, the four temperature
    // fields are read as Fahrenheit and converted, and with Fahrenheit the other way round. Fields
    // that do not parse stay as they are.
    if (convertValue) {
      if (deviceSetInf.temperature_unit_is_C()) {
        convertValue2C(inflate.clStartWay.etLowValue);
        convertValue2C(inflate.clStartWay.etUpValue);
        convertValue2C(inflate.clAlarm.etLowValue);
        convertValue2C(inflate.clAlarm.etUpValue);
      } else if (deviceSetInf.temperature_unit_is_F()) {
        convertValue2F(inflate.clStartWay.etLowValue);
        convertValue2F(inflate.clStartWay.etUpValue);
        convertValue2F(inflate.clAlarm.etLowValue);
        convertValue2F(inflate.clAlarm.etUpValue);
      }
    }

    KLog.e("    "+deviceSetInf.temperature_unit_type+"    "+deviceSetInf.getTemperatureUnit());

    //启动的 上下限
    inflate.clStartWay.tvLowUnit.setText(deviceSetInf.getTemperatureUnit());
    inflate.clStartWay.tvUpUnit.setText(deviceSetInf.getTemperatureUnit());


    //限制的 上下限
    inflate.clAlarm.tvUnitLow.setText(deviceSetInf.getTemperatureUnit());
    inflate.clAlarm.tvUnitUp.setText(deviceSetInf.getTemperatureUnit());
  }

  /**
   * 时间 启动模式 控制
   * @param isShow
   */
  @Override
  public void timeStartWay(boolean isShow){
    // Shows the start-time label; it holds deviceSetInf's start time only when the shared device
    // settings, not deviceSetInf, have StartCondition_02, otherwise the choose-time prompt.
    if (isShow){
      inflate.clStartWay.tvChooseTime.setVisibility(View.VISIBLE);
      if (PostDataHandlerUtils.getDeviceSetInf().start_record_type == DeviceStatusData.StartCondition_02){
        inflate.clStartWay.tvChooseTime.setText( new DateUtil(deviceSetInf.start_record_Time,true).getY_M_D_H_M_S());
      }else{
        inflate.clStartWay.tvChooseTime.setText(R.string.choose_time);
      }

    }else {
      inflate.clStartWay.tvChooseTime.setVisibility(View.GONE);
    }
  }

  /**
   * 时间 结束方式设置是否显示
   * @param isShow
   */
  @Override
  public void timeEndWay(boolean isShow){
    // Shows the end-time label and also the start-time label; an end_record_Time above 0 is shown
    // as a date, otherwise the prompt.
    if (isShow){
      inflate.clEndWay.tvChooseTime.setVisibility(View.VISIBLE);
      inflate.clStartWay.tvChooseTime.setVisibility(View.VISIBLE);

      if (deviceSetInf.end_record_Time > 0){
        inflate.clEndWay.tvChooseTime.setText(new DateUtil(deviceSetInf.end_record_Time,true).getY_M_D_H_M_S());
      }else {
        inflate.clEndWay.tvChooseTime.setText(R.string.choose_time);
      }
    }else {
      inflate.clEndWay.tvChooseTime.setVisibility(View.GONE);
    }
  }

  /**
   * 温度启动 设置显示否
   * @param isShow
   */
  @Override
  public void wdStartWay(boolean isShow){
    if (isShow){
      inflate.clStartWay.clWd.setVisibility(View.VISIBLE);
    }else {
      inflate.clStartWay.clWd.setVisibility(View.GONE);
    }
  }


  /**
   * 隐藏结束方式的 时间
   */
  @Override
  public void hiddenEndTimeLL() {
    // Hides the end-time row; if time was the end type, it falls back to type 0 and the end
    // section is redrawn.
    inflate.clEndWay.llEndTime.setVisibility(View.GONE);
    if (deviceSetInf.end_record_type != 2){
      return;
    }
    deviceSetInf.end_record_type = 0;
    showEndWay(deviceSetInf);
  }

  @Override
  public void updateAlarmView() {
    KLog.e("  updateAlarmView "+deviceSetInf.alarm_lower_enable);

    // Both limit fields and their units are hidden first, then each is shown only if its limit is
    // enabled.
    inflate.clAlarm.etLowValue.setVisibility(View.GONE);
    inflate.clAlarm.etUpValue.setVisibility(View.GONE);


    inflate.clAlarm.tvUnitLow.setVisibility(View.GONE);
    inflate.clAlarm.tvUnitUp.setVisibility(View.GONE);


    if (deviceSetInf.alarm_lower_enable){
      inflate.clAlarm.etLowValue.setVisibility(View.VISIBLE);
      inflate.clAlarm.tvUnitLow.setVisibility(View.VISIBLE);
    }

    if (deviceSetInf.alarm_upper_enable){
      inflate.clAlarm.etUpValue.setVisibility(View.VISIBLE);
      inflate.clAlarm.tvUnitUp.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Measuring mode hides the recording-multiple row, the start and end sections and their
   * dividers, and ties the recording interval to the measuring one; recording mode shows them
   * again but leaves the intervals alone.
   */
  @Override
  public void updateModeMeasure(boolean modeMeasure) {

    if (modeMeasure){
      inflate.clMeasureSize.clRec.setVisibility(View.GONE);
      inflate.clStartWay.clMain.setVisibility(View.GONE);
      inflate.clEndWay.clMain.setVisibility(View.GONE);


      inflate.vClStartWay.setVisibility(View.GONE);
      inflate.vClEndWay.setVisibility(View.GONE);

      deviceSetInf.u32RecInterval = deviceSetInf.u32MeasInterval;
    }else {
      inflate.clMeasureSize.clRec.setVisibility(View.VISIBLE);
      inflate.clStartWay.clMain.setVisibility(View.VISIBLE);
      inflate.clEndWay.clMain.setVisibility(View.VISIBLE);

      inflate.vClStartWay.setVisibility(View.VISIBLE);
      inflate.vClEndWay.setVisibility(View.VISIBLE);
    }
  }

  private void convertValue2C(EditText editText){
    try {
      // Text that does not parse, such as an empty field, is left unchanged.
      float value = Float.parseFloat(editText.getText().toString());
      editText.setText(""+NumberUtils.TemperatureF2C(value));
    }catch (NumberFormatException e){
      e.printStackTrace();
    }
  }

  private void convertValue2F(EditText editText){
    try {
      float value = Float.parseFloat(editText.getText().toString());
      editText.setText(""+NumberUtils.TemperatureC2F(value));
    }catch (NumberFormatException e){
      e.printStackTrace();
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Changes arriving before setPresenter are ignored.
    if (presenter == null){
      return;
    }

    // After a mode change the interval goes through updateMeasureSize with factor 1, which keeps
    // the number but clamps it to getMeasureSizeLimit and recomputes the recording interval.
    if (group == inflate.clMeasureMode.rgUnit){
      //接收设置 传值
      presenter.changeMeasureMode(checkedId,inflate.clMeasureMode,deviceSetInf);

      //更新间隔
      updateMeasureSize(1,"onCheckedChanged s");
    }else if (group == inflate.clMeasureSize.rgUnit){
      //接收设置 传值
      presenter.changeMeasureSize(checkedId,inflate.clMeasureSize,deviceSetInf);

    }else if (group == inflate.clTeamperatureUnit.rgUnit){
      //接收设置 传值
      presenter.changeTemperatureUnit(checkedId,inflate.clTeamperatureUnit,deviceSetInf);
    }else if (group == inflate.clBackLight.rgUnit){
      //接收设置 传值
      presenter.changeBackLight(checkedId,inflate.clBackLight,deviceSetInf);
    }else if (group == inflate.clTeamperatureShowMode.rgUnit){
      //接收设置 传值
      presenter.changeWDShow(checkedId,inflate.clTeamperatureShowMode,deviceSetInf);
    }else if (group == inflate.clDataShowMode.rgUnit){
      //接收设置 传值
      presenter.changeDataShow(checkedId,inflate.clDataShowMode,deviceSetInf);
    }else if (group == inflate.clLedAction.rgUnit){
      //接收设置 传值
      presenter.changeLedAction(checkedId,inflate.clLedAction,deviceSetInf);
    }
  }

  @Override
  public void onCheckedChanged(XRadioGroup group, int checkedId) {
    if (presenter == null){
      return;
    }


    // The start-way handler also receives the end section's time row.
    if (group == inflate.clStartWay.rgUnit){
      //接收设置 传值
      presenter.changeStartWay(checkedId,inflate.clStartWay,deviceSetInf,inflate.clEndWay.llEndTime);
    }else if (group == inflate.clEndWay.rgUnit){
      presenter.changeEndWay(checkedId,inflate.clEndWay,deviceSetInf);
    }else if (group == inflate.clAlarm.rgStatusLower){
      // The last argument tells the presenter which limit changed: 0 lower, 1 upper.
      presenter.changeAlarm(checkedId,inflate.clAlarm,deviceSetInf,0);
    }else if (group == inflate.clAlarm.rgStatusUpper){
      presenter.changeAlarm(checkedId,inflate.clAlarm,deviceSetInf,1);
    }
  }

  /**
   * 处理 单位变化
   * @param currentValue1 大于0 放大倍数，小于0 缩小倍数
   * @param from 调用来源 用于日志
   */
  @Override
  public void updateMeasureSize(int currentValue1, String from) {
    KLog.e("updateMeasureSize "+from);
    try {

      String value = inflate.clMeasureSize.etMeasureSize.getText().toString();
      int i = Integer.parseInt(value);
      int newSize;

      // Positive factors multiply, negative ones divide by their size; 0 would take the dividing
      // branch, so callers pass non-zero factors. Example: 2 with factor 60 gives 120; 120 with
      // -60 gives 2, and 90 with -60 gives 1 by integer division.
      if (currentValue1 > 0) {
        //放大
        newSize = i * currentValue1;
      } else {
        //缩小
        newSize = i / -currentValue1;
      }

      // The result is clamped for the current unit before it is shown.
      newSize = deviceSetInf.getMeasureSizeLimit(newSize, deviceSetInf.measure_size_type);
      // Setting the text fires the watcher once; measureSizeChange then runs again below on the
      // clamped text.
      inflate.clMeasureSize.etMeasureSize.setText(newSize+"");
    } catch (NumberFormatException e) {
      // Non-numeric text ends here without touching the intervals.
      return;
    }
    measureSizeChange(inflate.clMeasureSize.etMeasureSize.getText(),false);
  }

  @Override
  public void onClick(View v) {
    // Refresh needs a connection and reloads from a clone of the shared settings, dropping unsaved
    // edits.
    if (v.getId() == R.id.tv_refresh){
      //检查是否已经连接了设备
      if (!USBDataHandler.connect){
        ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
        return;
      }
      updateView(PostDataHandlerUtils.getDeviceSetInf().clone());
    }
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity.
   */
  public interface OnFragmentInteractionListener {
    /**
     * Called by onButtonPressed with the Uri given to it.
     */
    void onFragmentInteraction(Uri uri);
  }
}
