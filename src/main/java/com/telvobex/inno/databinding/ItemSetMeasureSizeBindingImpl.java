/*
 * Concrete binding for item_set_measure_size. One mapBindings walk finds the root and sixteen
 * id-bearing views, and the private constructor casts them and passes them to
 * ItemSetMeasureSizeBinding. The root is not passed up, so it is kept only here as mboundView0.
 * With no variables or observed fields, the dirty-flag cycle only sets and clears bit 0 and
 * applies nothing to the views.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvobex.inno.R;

/**
 * Declares no variables, so binding only resolves views. clRec, the recording-interval block,
 * holds vClMeasureSize, gl_right_start1 and the views from tvRecSize to tvRecValue.
 */
public class ItemSetMeasureSizeBindingImpl extends ItemSetMeasureSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // mapBindings gets 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_right_start, 1);
        sViewsWithIds.put(R.id.tv_work_mode_tag, 2);
        sViewsWithIds.put(R.id.et_measure_size, 3);
        sViewsWithIds.put(R.id.rg_unit, 4);
        sViewsWithIds.put(R.id.rb_s, 5);
        sViewsWithIds.put(R.id.rb_min, 6);
        sViewsWithIds.put(R.id.rb_hour, 7);
        sViewsWithIds.put(R.id.tv_measure_size_value, 8);
        sViewsWithIds.put(R.id.cl_rec, 9);
        sViewsWithIds.put(R.id.v_cl_measure_size, 10);
        sViewsWithIds.put(R.id.gl_right_start1, 11);
        sViewsWithIds.put(R.id.tv_rec_size, 12);
        sViewsWithIds.put(R.id.tv_choose_rec_bs, 13);
        sViewsWithIds.put(R.id.tv_eq, 14);
        sViewsWithIds.put(R.id.tv_rec_value, 15);
        sViewsWithIds.put(R.id.tv_power_day, 16);
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll then narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSetMeasureSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSetMeasureSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 9 (cl_rec) comes
        // first, the two Guidelines are slots 1 and 11, and the RadioButtons run 7, 6, 5, that is
        // rb_hour, rb_min, rb_s. tv_choose_rec_bs (13) is cast to Button, so its view must be a
        // Button or a subclass. Reordering the id table or these casts moves views into the wrong
        // fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (EditText) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[11]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[4]
            , (Button) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (View) bindings[10]
            );
        // Slot 0 is the root from mapBindings, cast to ConstraintLayout, so the layout's top
        // element must be one.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same root finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing it; there is no variable to set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock is all this does; no view gets a value
            // from here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0 and nothing is observed, so this never triggers a rebind.
        return false;
    }

}
