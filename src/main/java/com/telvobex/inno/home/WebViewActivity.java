/*
 * Shows a fixed privacy web page in a Tencent X5 WebView with the top bar hidden. onCreateNew
 * records a start time, configures the view's settings and client, then loads the page. The client
 * keeps link navigation inside the same view, and when a page finishes it hides the loading
 * indicator and logs the load time. onDestroy detaches the view and tears it down.
 */
package com.telvobex.inno.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseActivity;
import com.telvobex.inno.databinding.ActivityWebViewBinding;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {
    /**
     * Callbacks of this client read startTime, so that field must be set before the first load
     * starts.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            hideLoading();
            // Elapsed milliseconds count from onCreateNew, not from onPageStarted, so the figure
            // includes layout and settings time; it fires for every finished page, including pages
            // reached by links.
            KLog.e("over " + s+"   time "+(System.currentTimeMillis()-startTime));
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Loading the URL into the same view and returning true keeps every link inside this
            // WebView instead of passing it to another app.
            webView.loadUrl(s);
            return true;
        }

    };
    ActivityWebViewBinding viewDataBinding;
    private long startTime;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // Taken before setUp and loadUrl, so the logged time covers the whole startup.
        startTime = System.currentTimeMillis();
        viewDataBinding.iclTop.setVisibility(View.GONE);
        setUp();

        viewDataBinding.webView.loadUrl("http://www.privacy-site.example/privacy/");
    }


    private void setUp() {
        WebSettings ws = viewDataBinding.webView.getSettings();
        // The client is attached before the first loadUrl, so the first page's finish also hides
        // the loading indicator.
        viewDataBinding.webView.setWebViewClient(webViewClient);
        // enable Web Storage: localStorage, sessionStorage
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // enable navigator.geolocation
        ws.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setGeolocationEnabled(true);
        ws.setJavaScriptEnabled(true);
        // LOAD_DEFAULT lets the cache be used as the HTTP headers allow.
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public class JsInteraction {
        @JavascriptInterface
        public void closeWebview() {//关闭开新界面
            // Ends the activity, which then runs the onDestroy teardown.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (viewDataBinding.webView != null) {
            // Detaching from the parent first means destroy never runs on a view still in the
            // window's hierarchy.
            ViewParent parent = viewDataBinding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(viewDataBinding.webView);
            }
            viewDataBinding.webView.stopLoading();
            // Scripts are switched off before history and content are cleared, so page code stops
            // running during teardown.
            viewDataBinding.webView.getSettings().setJavaScriptEnabled(false);
            viewDataBinding.webView.clearHistory();
            viewDataBinding.webView.clearView();
            viewDataBinding.webView.removeAllViews();
            // Called last; the view must not be touched after this.
            viewDataBinding.webView.destroy();
        }
        super.onDestroy();
    }

}
