/*
 * Stand-in for PickerView's OnOptionsSelectListener: receives the chosen index of each level when the
 * user confirms (levels that the picker does not have report 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
