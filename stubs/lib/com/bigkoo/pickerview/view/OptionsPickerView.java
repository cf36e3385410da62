/*
 * Stand-in for PickerView's OptionsPickerView: a bottom dialog built in code with a title bar
 * (取消 / title / 确定) and one wheel (NumberPicker) per level; the second level's wheel follows the
 * first. 确定 hands the chosen indexes to the OnOptionsSelectListener and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final boolean cyclic1;
    private final boolean cyclic2;
    private List<T> options1;
    private List<List<T>> options2;
    private int select1;
    private int select2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, boolean cyclic1, boolean cyclic2) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
    }

    public void setPicker(List<T> options) {
        setPicker(options, null);
    }

    /**
     * Unlike the library, which refills wheels already on screen, these lists are read only when
     * show() builds a new dialog.
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    /**
     * The selection also takes effect only at the next show(). The library moves the wheels of a
     * picker already showing.
     */
    public void setSelectOptions(int option1, int option2) {
        select1 = option1;
        select2 = option2;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        NumberPicker wheel1 = wheel();
        fill(wheel1, options1, select1, cyclic1);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        NumberPicker wheel2 = null;
        if (options2 != null) {
            NumberPicker second = wheel();
            fill(second, level2(wheel1.getValue()), select2, cyclic2);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(second, level2(newVal), 0, cyclic2));
            wheels.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheel2 = second;
        }
        root.addView(wheels);

        NumberPicker chosen2 = wheel2;
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            select1 = wheel1.getValue();
            select2 = chosen2 == null ? 0 : chosen2.getValue();
            dialog.dismiss();
            if (listener != null && options1 != null && !options1.isEmpty()) {
                listener.onOptionsSelect(select1, select2, 0, v);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private List<T> level2(int index1) {
        return options2 != null && index1 < options2.size() ? options2.get(index1) : null;
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected, boolean cyclic) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(cyclic);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }
}
