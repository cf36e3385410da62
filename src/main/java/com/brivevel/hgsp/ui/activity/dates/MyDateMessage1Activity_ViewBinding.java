/*
 * Connects MyDateMessage1Activity's view fields to views in a layout tree and sends clicks on the
 * back icon and the refresh button to the activity's onViewClicked. The constructor looks up each
 * required id, checks the view against the field's type and assigns it on the target. Every one of
 * these views must therefore exist in the layout, or construction fails. The two clickable views
 * are also kept here so that unbind can detach their listeners. unbind is valid only once: it
 * nulls each field it set on the target, then clears both listeners.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is cleared by unbind and records whether the bindings are still live.
 */
public class MyDateMessage1Activity_ViewBinding implements Unbinder {
    private MyDateMessage1Activity target;

    /**
     * Raw references to the views that carry listeners, independent of the target's fields, which
     * unbind nulls first.
     */
    private View ivBackView;
    private View btnRefreshView;

    /**
     * Searches from the window's decor view, so the activity's layout must be set before this
     * runs.
     */
    public MyDateMessage1Activity_ViewBinding(MyDateMessage1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDateMessage1Activity_ViewBinding(final MyDateMessage1Activity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id throws with this description instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView fails with the field name if the view it found is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing collapses a burst of clicks into one call, so a quick double tap finishes the
        // activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
        target.cardHeaderTag = Utils.findRequiredViewAsType(source, R.id.card_header_tag, "field 'cardHeaderTag'", CardView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
        target.ivVipState = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'ivVipState'", ImageView.class);
        target.tvVipStateValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_state_value, "field 'tvVipStateValue'", TextView.class);
        target.ivDisIcon = Utils.findRequiredViewAsType(source, R.id.iv_dis_icon, "field 'ivDisIcon'", ImageView.class);
        target.tvDateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_date_start_time, "field 'tvDateStartTime'", TextView.class);
        target.rlDateTag = Utils.findRequiredViewAsType(source, R.id.rl_date_tag, "field 'rlDateTag'", RelativeLayout.class);
        target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
        target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
        target.tvDateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_date_end_time, "field 'tvDateEndTime'", TextView.class);
        target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
        target.rlMineDateLayout = Utils.findRequiredViewAsType(source, R.id.rl_mine_date_layout, "field 'rlMineDateLayout'", RelativeLayout.class);
        target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // The refresh button shares onViewClicked with the back icon, and the activity tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // refreshLayout is bound as a SmartRefreshLayout so the activity can call its refresh
        // methods directly.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyDateMessage1Activity target = this.target;
        // A second unbind throws, because target is the only record that the bindings are live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.tvRight = null;
        target.ivBarLine = null;
        target.ivUserHeader = null;
        target.cardHeaderTag = null;
        target.tvUserName = null;
        target.tvAge = null;
        target.tvAgeBoy = null;
        target.ivVipState = null;
        target.tvVipStateValue = null;
        target.ivDisIcon = null;
        target.tvDateStartTime = null;
        target.rlDateTag = null;
        target.ivDateTypeIcon = null;
        target.tvDateTypeName = null;
        target.tvDateEndTime = null;
        target.tvDateAdress = null;
        target.rlMineDateLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.recyclerview = null;
        // After this point the activity's views are null, so code that runs later, such as network
        // callbacks, has to check for null before using them.
        target.refreshLayout = null;

        // Dropping the listeners breaks the link from the views to the activity, which the
        // anonymous listener classes hold through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
