/*
 * Declares the typed view fields of the recorded-data layout and the static factories that create
 * or find its binding. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_fragment_data2. When the caller gives no component, DataBindingUtil's default
 * component is used. The bind overloads resolve a binding for an already inflated view with the
 * same layout id. FragmentFragmentData2BindingImpl supplies the mapped views through the protected
 * constructor, and the final fields keep them from then on.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvobex.inno.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract binding for fragment_fragment_data2, the recorded data page: summary, paged list and
 * its buttons. It exposes the views with ids as final fields.
 */
public abstract class FragmentFragmentData2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbIsLimit;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * This is a plain View rather than a generated binding, so views inside the included bar are
   * reached only by looking them up on this view.
   */
  @NonNull
  public final View iclTop;

  @NonNull
  public final LinearLayout llBaseData;

  @NonNull
  public final RecyclerView rlvDatas;

  @NonNull
  public final TextView tvBaseData;

  @NonNull
  public final Button tvChart;

  @NonNull
  public final Button tvDataSave;

  @NonNull
  public final Button tvGo2;

  @NonNull
  public final Button tvHome;

  @NonNull
  public final Button tvNext;

  @NonNull
  public final TextView tvPageindex;

  @NonNull
  public final Button tvPre;

  @NonNull
  public final Button tvRefresh;

  @NonNull
  public final TextView tvTime;

  /**
   * The arguments follow the fields' alphabetical order. FragmentFragmentData2BindingImpl fills
   * them from its mapped slots, for example cbIsLimit from slot 6 and tvTime from slot 7. Swapping
   * two Button arguments would still compile but would wire the wrong views.
   */
  protected FragmentFragmentData2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbIsLimit, EditText etNum, ExpandableLayout expandableLayout,
      FloatingActionButton fabDown, FloatingActionButton fabUp, View iclTop,
      LinearLayout llBaseData, RecyclerView rlvDatas, TextView tvBaseData, Button tvChart,
      Button tvDataSave, Button tvGo2, Button tvHome, Button tvNext, TextView tvPageindex,
      Button tvPre, Button tvRefresh, TextView tvTime) {
    // _localFieldCount sizes the base class's observer slots; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIsLimit = cbIsLimit;
    this.etNum = etNum;
    this.expandableLayout = expandableLayout;
    this.fabDown = fabDown;
    this.fabUp = fabUp;
    this.iclTop = iclTop;
    this.llBaseData = llBaseData;
    this.rlvDatas = rlvDatas;
    this.tvBaseData = tvBaseData;
    this.tvChart = tvChart;
    this.tvDataSave = tvDataSave;
    this.tvGo2 = tvGo2;
    this.tvHome = tvHome;
    this.tvNext = tvNext;
    this.tvPageindex = tvPageindex;
    this.tvPre = tvPre;
    this.tvRefresh = tvRefresh;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters. With true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentFragmentData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFragmentData2Binding)ViewDataBinding.<FragmentFragmentData2Binding>inflateInternal(inflater, R.layout.fragment_fragment_data2, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the returned root is detached and the caller must add
   * it to a container.
   */
  @NonNull
  public static FragmentFragmentData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFragmentData2Binding)ViewDataBinding.<FragmentFragmentData2Binding>inflateInternal(inflater, R.layout.fragment_fragment_data2, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_fragment_data2. The cast in the two-argument form
   * assumes the binding found for that layout id is of this type.
   */
  public static FragmentFragmentData2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentData2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFragmentData2Binding)bind(component, view, R.layout.fragment_fragment_data2);
  }
}
