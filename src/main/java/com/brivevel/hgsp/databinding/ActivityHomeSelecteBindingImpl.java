/*
 * Resolves a guideline, four LinearLayouts and three TextViews from the inflated layout and hands
 * them to the base class, then only tracks whether a rebind is pending. mapBindings uses the
 * eight-entry id table to fill a nine-slot array, and the private constructor casts each slot in
 * the base constructor's order. The constructor finishes by tagging the root and calling
 * invalidateAll, and later rebinds just clear the flags. setVariable accepts a
 * HomeSelecteDataActivity as the "view" variable.
 */
package com.brivevel.hgsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;

/**
 * Concrete binding for activity_home_selecte. It wires views once and has no expressions to evaluate.
 */
public class ActivityHomeSelecteBindingImpl extends ActivityHomeSelecteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: gl_v0 takes slot 1, which the private constructor casts to Guideline and passes
        // first.
        sViewsWithIds.put(R.id.gl_v0, 1);
        sViewsWithIds.put(R.id.ll_adress, 2);
        sViewsWithIds.put(R.id.tv_adress, 3);
        sViewsWithIds.put(R.id.ll_age, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.ll_hight, 6);
        sViewsWithIds.put(R.id.tv_hight, 7);
        // ll_sure at slot 8 becomes the fourth LinearLayout argument, after ll_adress at 2, ll_age
        // at 4 and ll_hight at 6.
        sViewsWithIds.put(R.id.ll_sure, 8);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityHomeSelecteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * A view whose type does not match its cast throws ClassCastException here, so an id moved in
     * the table needs its cast moved too.
     */
    private ActivityHomeSelecteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flags are replaced with 0x2 here, and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flags count as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "view" variable
        if (2 == variableId) {
            setView((com.brivevel.hgsp.ui.activity.HomeSelecteDataActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.brivevel.hgsp.ui.activity.HomeSelecteDataActivity View) {
        // Storing the activity marks nothing dirty, because no binding step reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
