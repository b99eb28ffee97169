/*
 * Builds the recorded-data binding from an inflated view tree and runs a minimal dirty-flag cycle
 * with nothing to evaluate. The public constructor has mapBindings fill a 19-slot array: the root
 * goes in slot 0 and the 18 ids of sViewsWithIds in slots 1 to 18. The private constructor casts
 * the slots into the base fields, stores the binding as the root's tag and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is what hasPendingBindings reads and executeBindings
 * clears.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvobex.inno.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Has no includes, variables or observed fields; it only captures the views of
 * fragment_fragment_data2.
 */
public class FragmentFragmentData2BindingImpl extends FragmentFragmentData2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match an index cast in the private constructor. The count 19 given
        // to mapBindings must stay one more than the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icl_top, 1);
        sViewsWithIds.put(R.id.tv_refresh, 2);
        sViewsWithIds.put(R.id.tv_data_save, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.tv_chart, 5);
        sViewsWithIds.put(R.id.cb_is_limit, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_base_data, 8);
        sViewsWithIds.put(R.id.expandable_layout, 9);
        sViewsWithIds.put(R.id.ll_base_data, 10);
        sViewsWithIds.put(R.id.rlv_datas, 11);
        sViewsWithIds.put(R.id.fab_up, 12);
        sViewsWithIds.put(R.id.fab_down, 13);
        sViewsWithIds.put(R.id.tv_pre, 14);
        sViewsWithIds.put(R.id.tv_pageindex, 15);
        sViewsWithIds.put(R.id.et_num, 16);
        sViewsWithIds.put(R.id.tv_go2, 17);
        sViewsWithIds.put(R.id.tv_next, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFragmentData2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFragmentData2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the base constructor's alphabetical parameter order. Slot 6
        // (cb_is_limit) comes first and slot 7 (tv_time) last, and slot 1 (icl_top) stays a plain
        // View.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (EditText) bindings[16]
            , (ExpandableLayout) bindings[9]
            , (FloatingActionButton) bindings[13]
            , (FloatingActionButton) bindings[12]
            , (View) bindings[1]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[8]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[17]
            , (Button) bindings[4]
            , (Button) bindings[18]
            , (TextView) bindings[15]
            , (Button) bindings[14]
            , (Button) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's own tag, which marked it for mapping, once the slots are filled.
        // setRootTag then stores this binding on the root so a later bind on the same view finds
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists, so assigning it rather than OR-ing it loses nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is all a rebind does here. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
