/*
 * Sets up process-wide services when the application starts, on the main thread inside onCreate.
 * In order, it stores itself in a static field, configures logging and begins web-engine
 * initialization with a callback that only logs. It then registers MyLifecycleHandler, starts
 * crash reporting and configures the networking library.
 */
package com.telvobex.inno;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.telvobex.inno.base.LoggingInterceptor;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Null until onCreate runs, then holds the single Application object for the process.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        KLog.init(false, "Inno");

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调
                KLog.d( " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                KLog.d( " onCoreInitFinished  ");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
        //注册Activity的生命周期
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        // 配置Bugly 异常崩溃收集
        CrashReport.initCrashReport(getApplicationContext(),"BUGLY_APP_ID",false);
        //网络框架配置
        AndroidNetworking.initialize(getApplicationContext());
         // As a network interceptor, the logger sees each request as it is sent on the wire; this
         // client is handed to the second initialize call.
         OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                 .addNetworkInterceptor(LoggingInterceptor.getInstance())
                 .build();
         AndroidNetworking.initialize(getApplicationContext(),okHttpClient);
    }
}
