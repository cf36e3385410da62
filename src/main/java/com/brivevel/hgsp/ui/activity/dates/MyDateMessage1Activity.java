/*
 * Shows one of the current user's dates and the users who signed up for it, fetched by the date id
 * passed in the launching intent. initView reads that id and the stored user info and wires
 * pull-to-refresh to getDate, and initEvent makes the first request. getDate signs the request. On
 * a 200 reply that carries data, it stores the result in dateInfoBean and posts message 100 to the
 * handler, which fills the header through setContent and the list or empty view through
 * setListData. The refresh button hides the empty view and starts the layout's refresh, which runs
 * the same request again.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MyDateinfo1Adapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MyDateInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的约会数据
 */
public class MyDateMessage1Activity extends BaseActivity {
    /**
     * Launch helper; the id goes under the extra key that initView reads back, so the two keys
     * must match.
     */
    public static void Jump(Context context, String dateid) {
        Intent intent = new Intent(context, MyDateMessage1Activity.class);
        intent.putExtra("mydateid", dateid);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;


    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.card_header_tag)
    CardView cardHeaderTag;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.iv_vip_state)
    ImageView ivVipState;
    @BindView(R.id.tv_vip_state_value)
    TextView tvVipStateValue;
    @BindView(R.id.iv_dis_icon)
    ImageView ivDisIcon;

    @BindView(R.id.tv_date_start_time)
    TextView tvDateStartTime;
    @BindView(R.id.rl_date_tag)
    RelativeLayout rlDateTag;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;

    @BindView(R.id.rl_mine_date_layout)
    RelativeLayout rlMineDateLayout;

    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Holds the latest successful reply; it is null until the first request succeeds and is
     * replaced whole on each later success.
     */
    private MyDateInfoBean dateInfoBean;

    private MyDateinfo1Adapter adapter;
    private String dateId;
    private UserInfoBean userInfoBean;


    /**
     * Created during field initialization with the no-argument constructor, so it posts to the
     * looper of the thread that builds the activity. Message 100 is the only code handled, and it
     * redraws both the header and the list from dateInfoBean.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                setContent();
                setListData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydate1;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


    @Override
    protected void initView() {
        tvTab.setText("约会消息");
        dateId = getIntent().getStringExtra("mydateid");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // The request carries no page parameter and the whole sign-up list arrives in one reply,
        // so load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lambda parameter shadows the field but is the same layout; each pull re-runs the
        // full request.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getDate();
        });
    }

    @Override
    protected void initEvent() {
        getDate();
    }


    /**
     * The refresh button calls autoRefresh, which puts the layout into its refreshing state and
     * fires the listener set in initView. The button therefore reuses the pull-to-refresh path
     * instead of calling getDate directly.
     */
    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                llNodata.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void getDate() {
        ViewUtils.showprogress(getActivity(), "正在拼命获取数据...");
        BaseModel baseModel = new BaseModel();
        baseModel.setDateId(dateId);
        // The sign is the MD5 of the user id concatenated with the date id; for example, id 12 and
        // date 34 hash the string 1234. userInfoBean must be non-null here or this line throws.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + dateId));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getMydateInfo(baseModel, new ApiCallBack<BaseEntity1<MyDateInfoBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("myyuehui erro==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<MyDateInfoBean> myDateItemBeanBaseEntity) {
                super.onSuccess(myDateItemBeanBaseEntity);
                // A reply with no data, or with a status other than 200, leaves dateInfoBean and
                // the screen unchanged.
                if (myDateItemBeanBaseEntity.getData() != null) {
                    if (myDateItemBeanBaseEntity.getStatus() == 200) {
                        dateInfoBean = myDateItemBeanBaseEntity.getData();
                        // The redraw goes through the handler so that the views are updated on the
                        // handler's thread.
                        handler.sendEmptyMessage(100);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // refreshLayout is nulled when the view binding is unbound, so a reply that
                // completes after that point must not touch it.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private void setListData() {
        // A null or empty sign-up list shows the empty view and detaches the adapter, so rows from
        // an earlier reply do not stay on screen.
        if (dateInfoBean.getEnrollUserVOS() != null && dateInfoBean.getEnrollUserVOS().size() > 0) {
            llNodata.setVisibility(View.GONE);
            // A new adapter is built on every reply, then handed the same list again through
            // refresh.
            adapter = new MyDateinfo1Adapter(dateInfoBean.getEnrollUserVOS());
            recyclerview.setAdapter(adapter);
            adapter.refresh(dateInfoBean.getEnrollUserVOS());
        } else {
            recyclerview.setAdapter(null);
            llNodata.setVisibility(View.VISIBLE);
            ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
            tvNodataTxt.setText("暂时还没有人报名您的约会哦！");
        }
    }

    private void setContent() {
        if (dateInfoBean != null) {
            // Both times arrive as strings holding epoch numbers, and Long.parseLong turns them
            // into the long values that TimeUtil formats. The end time gets text appended after
            // the date; the start time gets text placed before it.
            setItemText(tvDateEndTime, TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(dateInfoBean.getSimpleDate().getOutTime())) + "前");
            setItemText(tvDateStartTime, "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(dateInfoBean.getSimpleDate().getCreateTime())));
            // An empty place, or the literal text null sent by the server, falls back to the
            // placeholder address.
            if (TextUtils.isEmpty(dateInfoBean.getSimpleDate().getPlace()) || dateInfoBean.getSimpleDate().getPlace().equals("null")) {
                setItemText(tvDateAdress, "地址待定");
            } else {
                setItemText(tvDateAdress, dateInfoBean.getSimpleDate().getPlace());
            }
            setItemText(tvDateTypeName, dateInfoBean.getSimpleDate().getType());
            // Each listed type label picks its own icon; a label not listed leaves whatever icon
            // the view already shows.
            switch (dateInfoBean.getSimpleDate().getType()) {
                case "吃饭":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.eat);
                    break;
                case "电影":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.movie);
                    break;
                case "喝一杯":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.glass);
                    break;
                case "唱歌":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.sing);
                    break;
                case "运动":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.sports);
                    break;
                case "自由行":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.travel);
                    break;
                case "下午茶":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.afternoon_tea);
                    break;
                case "其他":
                    setItemImageResid(ivDateTypeIcon, R.mipmap.xiao_no);
                    break;
            }


        }
    }

    private void setItemText(TextView textView, String text) {
        // Concatenating with an empty string turns a null text into the four characters null
        // instead of passing null to setText.
        textView.setText("" + text);
    }

    private void setItemImageResid(ImageView imageView, int iconInt) {
        imageView.setImageResource(iconInt);
    }

    /**
     * Returns the activity itself so that lambdas and anonymous callbacks can name it without a
     * qualified this.
     */
    private BaseActivity getActivity() {
        return this;
    }
}
