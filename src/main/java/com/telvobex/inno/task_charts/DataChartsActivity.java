/*
 * Shows a temperature chart drawn by a local HTML page inside a Tencent X5 WebView. setUp
 * registers a JavaScript bridge named "android" before onCreateNew loads energy.html. The page
 * then pulls its data from getChartDatas, which reads the device settings and recorded points from
 * PostDataHandlerUtils and returns them as JsData JSON. One button switches the screen between
 * portrait and landscape. Another button pushes alarm-line visibility to the page through
 * updateAlarmStatus, but only after a data request has set isEnable.
 */
package com.telvobex.inno.task_charts;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseActivity;
import com.telvobex.inno.databinding.ActivityDataChartsBinding;
import com.telvobex.inno.usb_utils.BaseShowStringUtils;
import com.telvobex.inno.usb_utils.NumberUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.utils.ToastUtils;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class DataChartsActivity extends BaseActivity {

    /**
     * This binding is assigned in onCreateNew and is read by every other member, including the
     * bridge and onDestroy.
     */
    ActivityDataChartsBinding mViewDataBinding;

    @Override
    protected void onDestroy() {
        // Hides the spinner in case the activity closes before onPageFinished has run.
        hideLoading();
        if (mViewDataBinding.webView != null) {
            // The WebView is detached from its parent and JavaScript is turned off before destroy,
            // so the page can no longer call the bridge during teardown.
            ViewParent parent = mViewDataBinding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mViewDataBinding.webView);
            }
            mViewDataBinding.webView.stopLoading();
            mViewDataBinding.webView.getSettings().setJavaScriptEnabled(false);
            mViewDataBinding.webView.clearHistory();
            mViewDataBinding.webView.clearView();
            mViewDataBinding.webView.removeAllViews();
            mViewDataBinding.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * isEnable stays false until getChartDatas runs and finds at least one alarm limit enabled.
     * Until then the show/hide button only shows a toast.
     */
    private boolean isEnable;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_charts);
        // DataBindingUtil.setContentView sets the content again and returns the binding that all
        // later view access uses.
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_data_charts);
        // startTime is the reference point for the load time logged in onPageFinished.
        startTime = System.currentTimeMillis();
        setCenterText(StringResourceUtils.getStringFromId(R.string.data_tag_name));
        setUp();
        mViewDataBinding.tvChangeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any requested orientation other than landscape, including the initial
                // unspecified one, switches to landscape. So the first press always turns the
                // screen sideways.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // isShowAlarm starts as true, so the first accepted press sends false. For example, the
        // page receives updateAlarmStatus('{"isShow":false}') and the button text becomes
        // chart_action_1.
        isShowAlarm = true;

        mViewDataBinding.btShowHidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnable) {
                    ToastUtils.toast("报警界限未启用");
                    return;
                }
                isShowAlarm = !isShowAlarm;
                Alarm_Show alarm_show = new Alarm_Show(isShowAlarm);
                // Gson names the key after the field, producing {"isShow":true} or
                // {"isShow":false}. The single quotes pass this JSON to the page as a string
                // argument.
                String jsdatas = (new Gson()).toJson(alarm_show);
                mViewDataBinding.webView.loadUrl("javascript:updateAlarmStatus('" + jsdatas + "')");
                showbtShowHiddenText(isShowAlarm);
            }
        });
        showLoading();
        mViewDataBinding.webView.loadUrl("file:///android_asset/energy/energy.html");
    }

    private boolean isShowAlarm;

    private void showbtShowHiddenText(boolean en) {
        // The button text follows the current state: chart_action_0 while the lines are shown,
        // chart_action_1 while they are hidden.
        if (en) {
            mViewDataBinding.btShowHidden.setText(StringResourceUtils.getStringFromId(R.string.chart_action_0));
        } else {
            mViewDataBinding.btShowHidden.setText(StringResourceUtils.getStringFromId(R.string.chart_action_1));
        }
    }

    // Bridge exposed to the chart page under the name "android"
    public class JsInteraction {

        @JavascriptInterface
        public String getChartDatas(String device_id) {
            // device_id is only logged. The result always comes from the one shared settings
            // object and the shared point list.
            KLog.e(" getChartDatas " + device_id);
            // The y-axis top starts at the recorded maximum. It is raised to the upper alarm limit
            // only when that limit is enabled and higher, with the comparison made on the raw
            // values before getTemperature. For example, with recorded max 30 and enabled upper
            // alarm 35, max becomes 35.
            float max = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().record_temperature_max);
            if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable) {
                if (PostDataHandlerUtils.getDeviceSetInf().config_alarm_max > PostDataHandlerUtils.getDeviceSetInf().record_temperature_max)
                    max = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_max);
            }
            // Mirrors the top calculation: the bottom is lowered to the lower alarm limit only
            // when that limit is enabled and below the recorded minimum.
            float min = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().record_temperature_min);
            if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
                if (PostDataHandlerUtils.getDeviceSetInf().config_alarm_min < PostDataHandlerUtils.getDeviceSetInf().record_temperature_min)
                    min = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_min);
            }

            // If an enabled lower limit is at or above the top, the top moves to 5 above that
            // limit, so the limit line stays inside the range. The next check does the same for an
            // enabled upper limit that is at or below the bottom.
            if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable && max <= BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_min)) {
                max = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_min) + 5;
            }
            if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable && min >= BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_max)) {
                min = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_max) - 5;
            }
            // A nonzero forced bound replaces the computed one and is used without getTemperature.
            // A value of 0 means not forced, so 0 itself can never be forced.
            if (PostDataHandlerUtils.getDeviceSetInf().force_temperature_max != 0F) {
                max = PostDataHandlerUtils.getDeviceSetInf().force_temperature_max;
            }
            if (PostDataHandlerUtils.getDeviceSetInf().force_temperature_min != 0F) {
                min = PostDataHandlerUtils.getDeviceSetInf().force_temperature_min;
            }
            // Both bounds get 2 units of padding. Continuing the example, a top of 35 becomes 37,
            // and a recorded minimum of 10 with the lower alarm disabled becomes 8, assuming
            // getTemperature returns its input unchanged.
            max = max + 2;
            min = min - 2;
            KLog.e("-----" + max + "   " + min);
            List<PostDataHandlerUtils.ShowData> show_data = new ArrayList<>();
            List<PostDataHandlerUtils.ShowData> chart_data = new ArrayList<>();
            // Each point is rebuilt with a converted value while keeping its unix_t and t, so the
            // shared temperaturePoints list is not modified.
            for (int m = 0; m < PostDataHandlerUtils.temperaturePoints.size(); m++) {
                PostDataHandlerUtils.ShowData showData = PostDataHandlerUtils.temperaturePoints.get(m);
                PostDataHandlerUtils.ShowData showData1 = new PostDataHandlerUtils.ShowData(showData.unix_t, showData.t, BaseShowStringUtils.getTemperature(showData.v));
                show_data.add(showData1);
            }

            chart_data.addAll(show_data);
            KLog.e("chart_data " + chart_data.size());
            // Arguments are passed as lower limit, upper limit, top, bottom. The constructor sets
            // the no-alarm bounds to the padded range, and the lines below replace them.
            JsData jsData = new JsData(chart_data, BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_min), BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().config_alarm_max), max, min);
            jsData.unit = PostDataHandlerUtils.temperature_show_unit;
            // The no-alarm range is the recorded extremes plus or minus 5, without padding. A
            // nonzero forced value overrides it here as well.
            jsData.no_alarm_max = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().record_temperature_max) + 5;
            jsData.no_alarm_min = BaseShowStringUtils.getTemperature(PostDataHandlerUtils.getDeviceSetInf().record_temperature_min) - 5;
            if (PostDataHandlerUtils.getDeviceSetInf().force_temperature_max != 0F) {
                jsData.no_alarm_max = PostDataHandlerUtils.getDeviceSetInf().force_temperature_max;
            }
            if (PostDataHandlerUtils.getDeviceSetInf().force_temperature_min != 0F) {
                jsData.no_alarm_min = PostDataHandlerUtils.getDeviceSetInf().force_temperature_min;
            }
            jsData.limit_low_enable = PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable;
            jsData.limit_up_enable = PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable;
            // This side effect unlocks the show/hide alarm button once the page has loaded data
            // with at least one limit enabled.
            isEnable = jsData.limit_low_enable || jsData.limit_up_enable;
            jsData.show_tag = StringResourceUtils.getStringFromId(R.string.temperature);
            // Above 20000 points, maxSpan is lowered from 100 in proportion to the count. For
            // example, 40000 points gives pex 0.5, and maxSpan is 100 times NumberUtils.getFloat01
            // of 0.5.
            if (jsData.datas.size() > 20000f) {
                float pex = 20000f / jsData.datas.size();
                KLog.e("pex " + pex);
                jsData.maxSpan = 100 * NumberUtils.getFloat01(pex);
            }
            String jsdatas = (new Gson()).toJson(jsData);
            KLog.e(jsData.max + "  " + jsData.min);
            KLog.e(jsData.no_alarm_max + "  " + jsData.no_alarm_min);
            return jsdatas;
        }

        @JavascriptInterface
        public void closeWebview() {
            // Lets the page close the activity, which runs the WebView teardown in onDestroy.
            finish();
        }

    }


    private long startTime;

    private void setUp() {

        WebSettings webSettings = mViewDataBinding.webView.getSettings();
        mViewDataBinding.webView.setWebViewClient(webViewClient);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);
        // Geolocation data is stored in the app-private "database" directory.
        String path = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(path);
        webSettings.setGeolocationEnabled(true);
        JsInteraction jsInterface = new JsInteraction();
        // The bridge is registered here in setUp, before onCreateNew calls loadUrl, so the page
        // can already reach "android" when its scripts run.
        mViewDataBinding.webView.addJavascriptInterface(jsInterface, "android");
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @RequiresApi(api = 23)
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded inside this same WebView, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the spinner that onCreateNew opened just before loading the page, and logs
            // the time since startTime.
            hideLoading();
            KLog.e("over " + url + "   time " + (System.currentTimeMillis() - startTime));
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.d(" -- onConfigurationChanged");
        // The label follows the orientation actually applied, not the one requested by the button.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            KLog.d(" -- onConfigurationChanged  可以在竖屏方向 to do something");
            mViewDataBinding.tvChangeScreen.setText(StringResourceUtils.getStringFromId(R.string.chart_activity_direction0));
        } else {
            KLog.d(" -- onConfigurationChanged  可以在横屏方向 to do something");
            mViewDataBinding.tvChangeScreen.setText(StringResourceUtils.getStringFromId(R.string.chart_activity_direction1));
        }
    }
}
