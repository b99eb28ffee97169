/*
 * Makes Enter hide the soft keyboard in every EditText passed in, with one key listener shared
 * among all of them.
 */
package com.telvobex.inno.utils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EdittextEnterUtils {
    
    static View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            
            // 判断为回车键
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                
                // 关闭软键盘
                KeyboardUtils.hideKeyboard(v);
                // Only the release of Enter is consumed; the key press returns false below and
                // still reaches the view's own handling.
                return true;
            }
            return false;
            
        }
        
    };
    
    public static void enterHiddenKeyboard(EditText... etinput) {
        
        // 为输入框设置监听
        for (EditText editText : etinput) {
            editText.setOnKeyListener(onKeyListener);
        }
        
    }
}
