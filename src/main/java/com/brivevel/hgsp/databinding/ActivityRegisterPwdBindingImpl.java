/*
 * Pulls fourteen mapped views from its layout, among them two text inputs with their input
 * layouts, a guideline, an ImageView, a LinearLayout, five TextViews and two plain Views, and
 * gives them typed to the base class. mapBindings fills a 15-slot array from the id table. The
 * private constructor passes the slots in the base constructor's order, then tags the root and
 * calls invalidateAll. From then on the flag word only reports a pending rebind, and setVariable
 * stores a Register_PwdActivity as the "view" variable.
 */
package com.brivevel.hgsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;

/**
 * Concrete binding for activity_register_pwd. It wires views once and has no expressions to evaluate.
 */
public class ActivityRegisterPwdBindingImpl extends ActivityRegisterPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_v0, 1);
        sViewsWithIds.put(R.id.til_phone, 2);
        // et_phone at slot 3 is the first argument to super, and et_pwd at slot 6 is the second.
        sViewsWithIds.put(R.id.et_phone, 3);
        // view_0 at slot 4 and view_1 at slot 8 are cast to plain View and passed as the last two
        // arguments.
        sViewsWithIds.put(R.id.view_0, 4);
        sViewsWithIds.put(R.id.til_pwd, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.iv_pwd, 7);
        sViewsWithIds.put(R.id.view_1, 8);
        sViewsWithIds.put(R.id.ll_confirm, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
        sViewsWithIds.put(R.id.tv_agree, 11);
        sViewsWithIds.put(R.id.tv_protocol, 12);
        sViewsWithIds.put(R.id.tv_and, 13);
        sViewsWithIds.put(R.id.tv_conceal, 14);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityRegisterPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * A slot whose view does not fit its cast throws ClassCastException here, so layout, table and
     * casts must change together.
     */
    private ActivityRegisterPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Slot 0 is the root view itself, not one of the mapped ids.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a complete binding.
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
            // Any nonzero value, including the 0x2 set by invalidateAll, means a rebind is still
            // due.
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
            setView((com.brivevel.hgsp.ui.activity.user.register.Register_PwdActivity) variable);
        }
        else {
            // Reports that this binding has no variable with that id; mView is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.brivevel.hgsp.ui.activity.user.register.Register_PwdActivity View) {
        // Passing null clears the stored activity; no dirty bit is set either way.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, ending the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
