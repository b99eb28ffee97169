package com.telvobex.inno.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A dialog with one line of text input and cancel and OK buttons. The input starts with the given
 * content (e.g. a proposed name) so it can be taken as it is or edited.
 */
public class DBaseDialog extends AlertDialog {

    public interface InputTextCallBack {
        void result(String str);
    }

    public DBaseDialog(Context context, String content, final View.OnClickListener cancel,
                       final View.OnClickListener ok, final InputTextCallBack callBack) {
        super(context);
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setText(content);
        editText.setSelection(editText.length());
        FrameLayout frame = new FrameLayout(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, 0);
        frame.addView(editText);
        setView(frame);

        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel.onClick(getButton(which));
            }
        });
        // The text is handed over before ok runs, so ok can use it.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.result(editText.getText().toString());
                ok.onClick(getButton(which));
            }
        });
    }
}
