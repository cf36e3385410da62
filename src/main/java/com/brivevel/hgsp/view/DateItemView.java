/*
 * LinearLayout holding one inflated item for a DateItemBean: its name, icon, background colour and
 * a pie progress view in the same colour. Tapping the item hands the bean to the listener set
 * through setOnclickListhener. About 200 ms after the view is built, a Handler message starts the
 * progress view's shrinking animation. Only the BaseActivity constructor fills in content; the
 * constructors that take attributes leave the layout empty.
 */
package com.brivevel.hgsp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.DateItemBean;

public class DateItemView extends LinearLayout {
    private BaseActivity mContext;
    private DateItemBean dateItemBean;
    private CircularProgressView cpview;
    private DateOnclickListhener onclickListhener;

    public DateItemView(BaseActivity mContext, DateItemBean dateItemBean) {
        super(mContext);
        this.mContext = mContext;
        this.dateItemBean = dateItemBean;
        initView();
    }



    public void setOnclickListhener(DateOnclickListhener onclickListhener) {
        this.onclickListhener = onclickListhener;
    }

    public DateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView() {
        View view = inflate(mContext, R.layout.item_date_select_layout, null);
        View v_bg = view.findViewById(R.id.v_bg);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        cpview = view.findViewById(R.id.cpview);
        TextView tv_name = view.findViewById(R.id.tv_name);
        // The listener is read at click time, so it may be set after construction; until then taps
        // do nothing.
        view.setOnClickListener(v -> {
            if (onclickListhener != null) {
                onclickListhener.onClick(dateItemBean);
            }
        });
        tv_name.setText(dateItemBean.getName());
        // The bean colour is a resource id, resolved here and again inside setRingColor.
        v_bg.setBackgroundColor(getResources().getColor(dateItemBean.getColor()));
        iv_icon.setImageResource(dateItemBean.getIcon());
        cpview.setRingColor(dateItemBean.getColor());


        // The handler field is already set here, since field initializers run before the
        // constructor body that calls initView.
        handler.sendEmptyMessageDelayed(10010,200);
        addView(view);
    }

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the view; only
     * message 10010 starts the animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10010) {
                cpview.startAnim(mContext);
            }
        }
    };

    public interface DateOnclickListhener {
        void onClick(DateItemBean item);
    }

}
