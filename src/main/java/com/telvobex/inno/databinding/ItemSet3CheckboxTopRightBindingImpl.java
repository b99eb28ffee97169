/*
 * Concrete binding for the three-button layout. A static table gives each id'd view a slot,
 * mapBindings fills an array of those views once at construction, and the constructor hands the
 * slots to the parent's fields. The layout has no variables or observables, so the only binding
 * state is one dirty-flag word guarded by the instance lock. Construction and invalidateAll set
 * that word and request a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvobex.inno.R;

public class ItemSet3CheckboxTopRightBindingImpl extends ItemSet3CheckboxTopRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so ids start at 1. mapBindings with size 7 fills
        // slots 0 through 6; for example, rb_2 lands in bindings[5] and becomes the parent's rb2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_right_start, 1);
        sViewsWithIds.put(R.id.tv_work_mode_tag, 2);
        sViewsWithIds.put(R.id.rg_unit, 3);
        sViewsWithIds.put(R.id.rb_1, 4);
        sViewsWithIds.put(R.id.rb_2, 5);
        sViewsWithIds.put(R.id.rb_3, 6);
    }
    /**
     * -1 sets every bit, so a binding counts as pending from the start. After invalidateAll only
     * bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSet3CheckboxTopRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSet3CheckboxTopRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        // invalidateAll runs last, after every field is assigned, to queue the first rebind.
        this.mboundView0.setTag(null);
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
            // Any nonzero value counts as pending, whether it is the initial -1 or the 0x1 set by
            // invalidateAll. The lock pairs this read with the writes in invalidateAll and
            // executeBindings.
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
        // Reads and clears the flags in one locked step, so an invalidateAll racing with it either
        // lands before and is consumed here, or lands after and stays pending. There are no
        // variables, so no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice returns false and no rebind
        // is requested.
        switch (localFieldId) {
        }
        return false;
    }

}
