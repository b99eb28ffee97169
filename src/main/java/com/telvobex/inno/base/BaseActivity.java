package com.telvobex.inno.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.telvobex.inno.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's activities: onCreate hands over to onCreateNew, the title bar (include_top)
 * gets its text here, and a single loading dialog is shown and hidden through showLoading and
 * hideLoading. An activity that declares @Subscribe methods is registered on EventBus once
 * onCreateNew has returned and unregistered in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    public abstract void onCreateNew(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateNew(savedInstanceState);
        // EventBus refuses a class without @Subscribe methods, so only subscribers register.
        if (hasSubscribeMethod()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private boolean hasSubscribeMethod() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the title bar's centre text; the content view must include include_top.
     */
    public void setCenterText(String text) {
        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText(text);
    }

    /**
     * Shows the loading dialog with this text, or changes its text when it is already showing.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Shows the loading dialog without text.
     */
    public void showLoading() {
        showLoading(null);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void back() {
        finish();
    }

    /**
     * Shows a DBaseDialog whose input starts with content. OK hands the typed text to callBack,
     * then runs ok; cancel runs cancel. Either button closes the dialog.
     */
    public void showBaseDialog(String content, View.OnClickListener cancel, View.OnClickListener ok, DBaseDialog.InputTextCallBack callBack) {
        new DBaseDialog(this, content, cancel, ok, callBack).show();
    }
}
