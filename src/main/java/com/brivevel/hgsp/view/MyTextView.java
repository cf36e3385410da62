/*
 * Builds a tag chip: a LinearLayout that inflates R.layout.my_textview and, for type id 0, 1 or 2,
 * shows one of three TextViews (tv_tag, tv_tag_boy, tv_tag_girl) filled with the given text,
 * background resource, size and padding. All setup happens once, in the constructor through
 * initView, so the fields only carry the constructor arguments into it. getTextStr later reads the
 * text back from tv_tag.
 */
package com.brivevel.hgsp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.utils.Utils;

/**
 * 标签类型
 */
@SuppressLint("ViewConstructor")
public class MyTextView extends LinearLayout {
    private TextView textView;
    private Context context;
    private String str;
    private String textColor;
    private int bg_id;
    /**
     * Selects which inner TextView is shown: 0 for tv_tag, 1 for tv_tag_boy, 2 for tv_tag_girl.
     * Any other value matches no case, so no text is set and the layout's default visibilities
     * remain.
     */
    private int sexType = 0;
    private int textSize;

    @SuppressLint("SetTextI18n")
    public MyTextView(Context context, String string, int id, int textSize, String textColor, int typeId) {
        super(context);
        this.str = string;
        this.context = context;
        this.bg_id = id;
        this.textSize = textSize;
        this.textColor = textColor;
        sexType = typeId;
        // initView must run last, after every field is assigned, because it reads all of them.
        initView();
    }

    /**
     * Reads tv_tag only, so for type 1 or 2 it returns whatever text tv_tag holds in the layout
     * rather than the string passed in.
     */
    public String getTextStr() {
        return textView.getText().toString();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_textview, null);
        textView = view.findViewById(R.id.tv_tag);
        TextView tv_tag_boy = view.findViewById(R.id.tv_tag_boy);
        TextView tv_tag_girl = view.findViewById(R.id.tv_tag_girl);

        switch (sexType) {
            case 0:
                textView.setVisibility(VISIBLE);
                tv_tag_boy.setVisibility(GONE);
                tv_tag_girl.setVisibility(GONE);
                textView.setText(str);
                textView.setBackgroundResource(bg_id);

                // Only this branch applies textColor. Color.parseColor throws
                // IllegalArgumentException for a string that is not a color such as "#FF6600".
                textView.setTextColor(Color.parseColor(textColor));
                textView.setTextSize(Utils.dp2px(context, textSize));
                textView.setPadding(Utils.dp2px(context, 10.0F), Utils.dp2px(context, 2.0F), Utils.dp2px(context, 10.0F), Utils.dp2px(context, 2.0F));
                break;
            case 1:
                textView.setVisibility(GONE);
                tv_tag_boy.setVisibility(VISIBLE);
                tv_tag_girl.setVisibility(GONE);
                tv_tag_boy.setText(str);
                tv_tag_boy.setBackgroundResource(bg_id);
                tv_tag_boy.setTextSize(Utils.dp2px(context, textSize));
                tv_tag_boy.setPadding(Utils.dp2px(context, 10.0F), Utils.dp2px(context, 2.0F), Utils.dp2px(context, 10.0F), Utils.dp2px(context, 2.0F));

                break;
            case 2:
                textView.setVisibility(GONE);
                tv_tag_boy.setVisibility(GONE);
                tv_tag_girl.setVisibility(VISIBLE);
                tv_tag_girl.setText(str);
                tv_tag_girl.setBackgroundResource(bg_id);
                tv_tag_girl.setTextSize(Utils.dp2px(context, textSize));
                tv_tag_girl.setPadding(Utils.dp2px(context, 10.0F), Utils.dp2px(context, 2.0F), Utils.dp2px(context, 10.0F), Utils.dp2px(context, 2.0F));
                break;
        }
        // The view was inflated with no parent, so it is attached here as this layout's child.
        addView(view);
    }
}
