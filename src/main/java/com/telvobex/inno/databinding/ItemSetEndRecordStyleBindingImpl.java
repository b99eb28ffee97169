/*
 * Concrete binding for the end-record layout. A static table gives nine view ids their slots,
 * mapBindings gathers them once, and the constructor passes them to the parent in its field order.
 * Here the root view in slot 0 becomes the parent's clMain field rather than a private field. All
 * remaining state is one dirty-flag word under the instance lock, set by construction and
 * invalidateAll and cleared by executeBindings.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.home.device_set.XRadioGroup;

public class ItemSetEndRecordStyleBindingImpl extends ItemSetEndRecordStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of views in the layout, so rb_3 sits in slot 8, after et_cs_value
        // and ll_end_time. mapBindings size 10 counts slot 0 for the root.
        sViewsWithIds.put(R.id.gl_right_start, 1);
        sViewsWithIds.put(R.id.tv_work_mode_tag, 2);
        sViewsWithIds.put(R.id.rg_unit, 3);
        sViewsWithIds.put(R.id.rb_1, 4);
        sViewsWithIds.put(R.id.rb_2, 5);
        sViewsWithIds.put(R.id.et_cs_value, 6);
        sViewsWithIds.put(R.id.ll_end_time, 7);
        sViewsWithIds.put(R.id.rb_3, 8);
        sViewsWithIds.put(R.id.tv_choose_time, 9);
    }
    private long mDirtyFlags = -1L;

    public ItemSetEndRecordStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSetEndRecordStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and goes up as clMain, so no separate root field exists. This is
        // why the tag below is cleared through clMain.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[6]
            , (Guideline) bindings[1]
            , (LinearLayout) bindings[7]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[8]
            , (XRadioGroup) bindings[3]
            , (Button) bindings[9]
            , (TextView) bindings[2]
            );
        // Clearing the root tag, then calling setRootTag, ties the root view to this binding.
        // invalidateAll runs last to queue the first rebind.
        this.clMain.setTag(null);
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
            // Any nonzero value, whether the initial -1 or the 0x1 from invalidateAll, reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically with respect to invalidateAll. There are no
        // variables, so clearing them is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every notice returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

}
