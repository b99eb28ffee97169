/*
 * Declares the binding type for activity_web_view and exposes its top bar and page view, found by
 * id. The subclass passes these to the constructor, which keeps them in final fields. Every
 * inflate and bind overload ends in ViewDataBinding with the activity_web_view layout id. The
 * overloads without a component first add DataBindingUtil.getDefaultComponent().
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvobex.inno.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Abstract binding for activity_web_view, the web page screen. It exposes the views with ids as
 * final fields.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final View iclTop;

  @NonNull
  public final WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View iclTop, WebView webView) {
    // The base class is set up first, then both views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iclTop = iclTop;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only borrows its layout parameters.
    return (ActivityWebViewBinding)ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no parent layout parameters apply.
    return (ActivityWebViewBinding)ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_web_view instead of creating new views.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
