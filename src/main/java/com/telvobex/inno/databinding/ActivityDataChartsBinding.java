/*
 * Declares the four views of the chart layout as final fields, along with the static ways to get a
 * binding for activity_data_charts: inflate the layout or bind a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component, and the ones that
 * take a component are deprecated. A concrete subclass sets the fields through the protected
 * constructor.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvobex.inno.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Abstract binding for activity_data_charts, the chart screen: two buttons over the chart page. It
 * exposes the views with ids as final fields.
 */
public abstract class ActivityDataChartsBinding extends ViewDataBinding {
  @NonNull
  public final Button btShowHidden;

  @NonNull
  public final View iclTop;

  @NonNull
  public final Button tvChangeScreen;

  /**
   * A com.tencent.smtt.sdk WebView, not android.webkit.WebView, so code using this field calls
   * that SDK's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Each field is set once here. btShowHidden and tvChangeScreen are both Buttons, so swapped
   * arguments would compile and put each button in the other's field.
   */
  protected ActivityDataChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btShowHidden, View iclTop, Button tvChangeScreen, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btShowHidden = btShowHidden;
    this.iclTop = iclTop;
    this.tvChangeScreen = tvChangeScreen;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDataChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, adding the root view is left to the caller, and root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDataChartsBinding)ViewDataBinding.<ActivityDataChartsBinding>inflateInternal(inflater, R.layout.activity_data_charts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDataChartsBinding)ViewDataBinding.<ActivityDataChartsBinding>inflateInternal(inflater, R.layout.activity_data_charts, null, false, component);
  }

  /**
   * For a view already inflated from activity_data_charts, such as an activity's content set from
   * that layout.
   */
  public static ActivityDataChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataChartsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataChartsBinding)bind(component, view, R.layout.activity_data_charts);
  }
}
