package com.telvobex.inno.home.device_set.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog built from a layout. The content view and the three init steps run when the dialog is
 * first shown, so a subclass's fields are set by then.
 */
public abstract class AbsCustomDialog extends Dialog {

    public AbsCustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResID());
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutResID();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
