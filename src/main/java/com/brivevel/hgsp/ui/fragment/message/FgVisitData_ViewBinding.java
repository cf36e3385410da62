/*
 * Binds the visit fragment's list and refresh layout from its root view, and clears them again on
 * unbind.
 */
package com.brivevel.hgsp.ui.fragment.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FgVisitData_ViewBinding implements Unbinder {
    private FgVisitData target;
    
    public FgVisitData_ViewBinding(FgVisitData target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or has another type, naming the field
        // in the message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }
    
    @Override
    public void unbind() {
        FgVisitData target = this.target;
        if (target == null) {
            // A second unbind is rejected, since the target was already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
