/*
 * Screen listing another user's dates, with the user's id taken from the "targid" extra.
 * Pull-to-refresh calls getDateList. That posts the list through a Handler with what == 100. The
 * handler either shows the no-data panel or fills the adapter. Load-more is off, so each refresh
 * asks for the whole list again.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MyDate2ListAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OtherDateListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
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
    private MyDate2ListAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * Created during construction without a Looper argument, so it uses the main thread's looper,
     * and list updates reach the views there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // getDateList only posts non-null data, so this branch only runs for a message
                // sent from elsewhere.
                if (msg.obj == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    return;
                }
                List<DateInfo> list = (List<DateInfo>) msg.obj;
                if (list != null && list.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    ViewUtils.showLog("listSize_dynamic==>" + list.size());
                    // The adapter is created once with type 3. Later refreshes reuse it and only
                    // call refresh, so setType is not called again.
                    if (adapter == null) {
                        adapter = new MyDate2ListAdapter(list);
                        adapter.setType(3);
                        recyclerview.setAdapter(adapter);
                    }
                    adapter.refresh(list);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    private String targeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otherdatelist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvTab.setText("TA的约会");
        tvNodataTxt.setText("Ta暂时还没有发布约会哦！");
        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
    }

    @Override
    protected void initEvent() {
        // The user info is read once per screen and reused for every refresh's sign and token.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Must match the key written by jump, and is null if the screen opens without that extra.
        targeId = getIntent().getStringExtra("targid");

        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getDateList();
        });
        // Runs the listener once, so the first load goes through the same path as a manual pull.
        refreshLayout.autoRefresh();

    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Goes through the refresh layout instead of calling getDateList directly, so the
                // spinner and the request stay together.
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void getDateList() {
        BaseModel baseModel = new BaseModel();
        // The sign covers only the caller's own user id, and targetId is sent without being
        // signed.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setTargetId(targeId);
        ApiRequest.getdateOther(baseModel, new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("getdate err ==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> result) {
                super.onSuccess(result);
                // A non-200 status or null data posts nothing, so the list and no-data panel keep
                // their current state.
                if (result != null && result.getStatus() == 200 && result.getData() != null) {
                    Message message = new Message();
                    message.obj = result.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The null check protects against the callback arriving after the views were
                // unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private BaseActivity getActivity() {
        return this;
    }

    public static void jump(Context context, String targid) {
        Intent intent = new Intent(context, OtherDateListActivity.class);
        intent.putExtra("targid", targid);
        context.startActivity(intent);
    }
}
