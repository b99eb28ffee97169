/*
 * Maps layout resource ids to binding classes for the data-binding library. A static table turns
 * each of 25 layout ids into a small local index; getDataBinder switches on that index, checks the
 * root view's tag against an expected string and builds the matching binding. getLayoutId runs the
 * reverse path from tag string to resource id, and convertBrIdToString maps binding-variable ids
 * to names. collectDependencies adds the library's base-adapter mapper. Every table is filled once
 * in a static initializer and only read afterwards.
 */
package com.telvobex.inno;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.telvobex.inno.databinding.ActivityAboutBindingImpl;
import com.telvobex.inno.databinding.ActivityDataChartsBindingImpl;
import com.telvobex.inno.databinding.ActivityMain2BindingImpl;
import com.telvobex.inno.databinding.ActivityMainBindingImpl;
import com.telvobex.inno.databinding.ActivityQuickSetBindingImpl;
import com.telvobex.inno.databinding.ActivitySplashBindingImpl;
import com.telvobex.inno.databinding.ActivityWebViewBindingImpl;
import com.telvobex.inno.databinding.FragmentFragmentConitnueMeasureBindingImpl;
import com.telvobex.inno.databinding.FragmentFragmentData2BindingImpl;
import com.telvobex.inno.databinding.FragmentFragmentDataBindingImpl;
import com.telvobex.inno.databinding.FragmentFragmentDeviceStatusBindingImpl;
import com.telvobex.inno.databinding.FragmentFragmentSetBindingImpl;
import com.telvobex.inno.databinding.FragmentFragmentSingleMeasureBindingImpl;
import com.telvobex.inno.databinding.ItemDeviceNumberBindingImpl;
import com.telvobex.inno.databinding.ItemSet2Checkbox04BindingImpl;
import com.telvobex.inno.databinding.ItemSet2Checkbox0BindingImpl;
import com.telvobex.inno.databinding.ItemSet2CheckboxBindingImpl;
import com.telvobex.inno.databinding.ItemSet3CheckboxBindingImpl;
import com.telvobex.inno.databinding.ItemSet3CheckboxTopRightBindingImpl;
import com.telvobex.inno.databinding.ItemSetAlarmBindingImpl;
import com.telvobex.inno.databinding.ItemSetEndRecordStyleBindingImpl;
import com.telvobex.inno.databinding.ItemSetMeasureSizeBindingImpl;
import com.telvobex.inno.databinding.ItemSetStartRecordStyleBindingImpl;
import com.telvobex.inno.databinding.ItemSetUserMarkBindingImpl;
import com.telvobex.inno.databinding.ItemSingleMeasureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 25, so 0, which SparseIntArray.get returns for a missing key, can
   * mean unknown layout; each index must be unique and match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDATACHARTS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN2 = 4;

  private static final int LAYOUT_ACTIVITYQUICKSET = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_FRAGMENTFRAGMENTCONITNUEMEASURE = 8;

  private static final int LAYOUT_FRAGMENTFRAGMENTDATA = 9;

  private static final int LAYOUT_FRAGMENTFRAGMENTDATA2 = 10;

  private static final int LAYOUT_FRAGMENTFRAGMENTDEVICESTATUS = 11;

  private static final int LAYOUT_FRAGMENTFRAGMENTSET = 12;

  private static final int LAYOUT_FRAGMENTFRAGMENTSINGLEMEASURE = 13;

  private static final int LAYOUT_ITEMDEVICENUMBER = 14;

  private static final int LAYOUT_ITEMSET2CHECKBOX = 15;

  private static final int LAYOUT_ITEMSET2CHECKBOX0 = 16;

  private static final int LAYOUT_ITEMSET2CHECKBOX04 = 17;

  private static final int LAYOUT_ITEMSET3CHECKBOX = 18;

  private static final int LAYOUT_ITEMSET3CHECKBOXTOPRIGHT = 19;

  private static final int LAYOUT_ITEMSETALARM = 20;

  private static final int LAYOUT_ITEMSETENDRECORDSTYLE = 21;

  private static final int LAYOUT_ITEMSETMEASURESIZE = 22;

  private static final int LAYOUT_ITEMSETSTARTRECORDSTYLE = 23;

  private static final int LAYOUT_ITEMSETUSERMARK = 24;

  private static final int LAYOUT_ITEMSINGLEMEASURE = 25;

  /**
   * Keys are R.layout resource ids and values are the local indices above; it is sized for the 25
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout needs one entry here, one constant above, one case in getDataBinder and one tag
    // entry in InnerLayoutIdLookup; if any of these is left out, its binding resolves to null or
    // fails the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_charts, LAYOUT_ACTIVITYDATACHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_set, LAYOUT_ACTIVITYQUICKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_conitnue_measure, LAYOUT_FRAGMENTFRAGMENTCONITNUEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_data, LAYOUT_FRAGMENTFRAGMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_data2, LAYOUT_FRAGMENTFRAGMENTDATA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_device_status, LAYOUT_FRAGMENTFRAGMENTDEVICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_set, LAYOUT_FRAGMENTFRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_single_measure, LAYOUT_FRAGMENTFRAGMENTSINGLEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_number, LAYOUT_ITEMDEVICENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_2_checkbox, LAYOUT_ITEMSET2CHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_2_checkbox0, LAYOUT_ITEMSET2CHECKBOX0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_2_checkbox04, LAYOUT_ITEMSET2CHECKBOX04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_3_checkbox, LAYOUT_ITEMSET3CHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_3_checkbox_top_right, LAYOUT_ITEMSET3CHECKBOXTOPRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_alarm_, LAYOUT_ITEMSETALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_end_record_style, LAYOUT_ITEMSETENDRECORDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_measure_size, LAYOUT_ITEMSETMEASURESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_start_record_style, LAYOUT_ITEMSETSTARTRECORDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_user_mark, LAYOUT_ITEMSETUSERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_measure, LAYOUT_ITEMSINGLEMEASURE);
  }

  /**
   * Resolves a single root view by going from layout id to local index, then from index to case,
   * then through a tag check, and finally constructs the binding over the view; a layout id not in
   * the table yields null rather than an error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layout id SparseIntArray.get returns 0, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Indices start at 1, so > 0 separates this module's layouts from the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unrelated layouts may lack a
      // tag without an exception, while a known layout whose root view has no tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/" plus the resource name plus
      // "_0", otherwise IllegalArgumentException reports the received tag. Example:
      // R.layout.activity_main maps to index 3, and case LAYOUT_ACTIVITYMAIN expects
      // "layout/activity_main_0" and returns an ActivityMainBindingImpl over the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison instead of throwing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A known layout id paired with the wrong tag means the view tree came from a different
          // layout, so this throws instead of building a binding over views it does not describe.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Example: a view inflated from activity_data_charts carries tag
        // layout/activity_data_charts_0 and yields ActivityDataChartsBindingImpl; the same view
        // passed with R.layout.activity_main reaches case 3 and throws.
        case  LAYOUT_ACTIVITYDATACHARTS: {
          if ("layout/activity_data_charts_0".equals(tag)) {
            return new ActivityDataChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKSET: {
          if ("layout/activity_quick_set_0".equals(tag)) {
            return new ActivityQuickSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTCONITNUEMEASURE: {
          // The tag text must repeat the resource name character for character, since the match is
          // exact and case-sensitive.
          if ("layout/fragment_fragment_conitnue_measure_0".equals(tag)) {
            return new FragmentFragmentConitnueMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_conitnue_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTDATA: {
          if ("layout/fragment_fragment_data_0".equals(tag)) {
            return new FragmentFragmentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTDATA2: {
          if ("layout/fragment_fragment_data2_0".equals(tag)) {
            return new FragmentFragmentData2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_data2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTDEVICESTATUS: {
          if ("layout/fragment_fragment_device_status_0".equals(tag)) {
            return new FragmentFragmentDeviceStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_device_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTSET: {
          if ("layout/fragment_fragment_set_0".equals(tag)) {
            return new FragmentFragmentSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTSINGLEMEASURE: {
          if ("layout/fragment_fragment_single_measure_0".equals(tag)) {
            return new FragmentFragmentSingleMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_single_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICENUMBER: {
          if ("layout/item_device_number_0".equals(tag)) {
            return new ItemDeviceNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSET2CHECKBOX: {
          if ("layout/item_set_2_checkbox_0".equals(tag)) {
            return new ItemSet2CheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_2_checkbox is invalid. Received: " + tag);
        }
        // item_set_2_checkbox0 and item_set_2_checkbox04 differ from item_set_2_checkbox only by
        // suffix, but equals compares the full tag, so layout/item_set_2_checkbox_0 never matches
        // these cases.
        case  LAYOUT_ITEMSET2CHECKBOX0: {
          if ("layout/item_set_2_checkbox0_0".equals(tag)) {
            return new ItemSet2Checkbox0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_2_checkbox0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSET2CHECKBOX04: {
          if ("layout/item_set_2_checkbox04_0".equals(tag)) {
            return new ItemSet2Checkbox04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_2_checkbox04 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSET3CHECKBOX: {
          if ("layout/item_set_3_checkbox_0".equals(tag)) {
            return new ItemSet3CheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_3_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSET3CHECKBOXTOPRIGHT: {
          if ("layout/item_set_3_checkbox_top_right_0".equals(tag)) {
            return new ItemSet3CheckboxTopRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_3_checkbox_top_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETALARM: {
          // The resource name ends in an underscore, so its tag carries two underscores before the
          // 0.
          if ("layout/item_set_alarm__0".equals(tag)) {
            return new ItemSetAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_alarm_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETENDRECORDSTYLE: {
          if ("layout/item_set_end_record_style_0".equals(tag)) {
            return new ItemSetEndRecordStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_end_record_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETMEASURESIZE: {
          if ("layout/item_set_measure_size_0".equals(tag)) {
            return new ItemSetMeasureSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_measure_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETSTARTRECORDSTYLE: {
          if ("layout/item_set_start_record_style_0".equals(tag)) {
            return new ItemSetStartRecordStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_start_record_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETUSERMARK: {
          if ("layout/item_set_user_mark_0".equals(tag)) {
            return new ItemSetUserMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_user_mark is invalid. Received: " + tag);
        }
        // This is the last case; the switch has no default, so an index present in the table but
        // lacking a case would fall through to return null.
        case  LAYOUT_ITEMSINGLEMEASURE: {
          if ("layout/item_single_measure_0".equals(tag)) {
            return new ItemSingleMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_measure is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant that never builds a binding: it returns null for a null or empty array, for
   * an unknown layout, and after a passing tag check on a known one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so the views[0] access below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same forward lookup as in the single-view method, giving 0 for layouts not in this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag on a known layout throws, just as in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path of this method returns null, including layouts that have a case in the
    // single-view method.
    return null;
  }

  /**
   * Reverse lookup from tag string to resource id: for example, "layout/activity_about_0" gives
   * R.layout.activity_about, while null or unknown tags give 0, the same not-found value the
   * forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is null for an unknown key, so it is unboxed only after the null check; unboxing
    // null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, "_all" for 0, and null for any other id because
   * SparseArray.get has no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the library's base-adapter mapper as a dependency, so its layouts and ids are resolved
   * alongside this module's; a new list and mapper are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs for binding variables; being a nested class, its table is built only on
   * first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves room beyond the single entry put below, whose key 0 matches BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, built on first use of the nested class; its keys
   * must equal the tag literals in getDataBinder, or the reverse and forward paths disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_data_charts_0", R.layout.activity_data_charts);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_quick_set_0", R.layout.activity_quick_set);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_fragment_conitnue_measure_0", R.layout.fragment_fragment_conitnue_measure);
      sKeys.put("layout/fragment_fragment_data_0", R.layout.fragment_fragment_data);
      sKeys.put("layout/fragment_fragment_data2_0", R.layout.fragment_fragment_data2);
      sKeys.put("layout/fragment_fragment_device_status_0", R.layout.fragment_fragment_device_status);
      sKeys.put("layout/fragment_fragment_set_0", R.layout.fragment_fragment_set);
      sKeys.put("layout/fragment_fragment_single_measure_0", R.layout.fragment_fragment_single_measure);
      sKeys.put("layout/item_device_number_0", R.layout.item_device_number);
      sKeys.put("layout/item_set_2_checkbox_0", R.layout.item_set_2_checkbox);
      sKeys.put("layout/item_set_2_checkbox0_0", R.layout.item_set_2_checkbox0);
      sKeys.put("layout/item_set_2_checkbox04_0", R.layout.item_set_2_checkbox04);
      sKeys.put("layout/item_set_3_checkbox_0", R.layout.item_set_3_checkbox);
      sKeys.put("layout/item_set_3_checkbox_top_right_0", R.layout.item_set_3_checkbox_top_right);
      sKeys.put("layout/item_set_alarm__0", R.layout.item_set_alarm_);
      sKeys.put("layout/item_set_end_record_style_0", R.layout.item_set_end_record_style);
      sKeys.put("layout/item_set_measure_size_0", R.layout.item_set_measure_size);
      sKeys.put("layout/item_set_start_record_style_0", R.layout.item_set_start_record_style);
      sKeys.put("layout/item_set_user_mark_0", R.layout.item_set_user_mark);
      // Example: "layout/item_single_measure_0" maps back to R.layout.item_single_measure, which
      // the forward table turns into index 25.
      sKeys.put("layout/item_single_measure_0", R.layout.item_single_measure);
    }
  }
}
