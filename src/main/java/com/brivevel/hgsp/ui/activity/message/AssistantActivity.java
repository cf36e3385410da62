/*
 * Shows a pull-to-refresh list of PersonInfoBean entries loaded by ApiRequest.getAssistant, with a
 * title bar whose right-hand text calls ViewUtils.call. initView sets up the RecyclerView, the
 * adapter and the refresh listener, and initEvent starts the first refresh and subscribes to RxBus
 * for MessageRefreshMsg events. Both paths end in the main-thread handler: code 100 carries a
 * fresh list into setRecyclerviewData, and code 101 only redraws the adapter. Only the refresh
 * listener writes pageNum, and it writes 1, so every non-null result replaces the list.
 */
package com.brivevel.hgsp.ui.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.AssistantAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.MessageRefreshMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AssistantActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AssistantAdapter adapter;
    /**
     * pageNum decides between replacing and appending in setRecyclerviewData; 1 means replace.
     */
    private int pageNum = 1, dataNum = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvTab.setText("私人助理");
        tvRight.setText("客服");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new AssistantAdapter(this);
        recyclerview.setAdapter(adapter);
        // Load-more is off, so only a pull-down refresh fetches data and pageNum never moves past
        // 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 before the request makes the next result replace the current
                // items rather than append to them.
                pageNum = 1;
                getAssistant();
            }
        });

    }

    @Override
    protected void initEvent() {
        // autoRefresh runs the refresh listener above, so this is what performs the first load,
        // with the refresh animation shown.
        refreshLayout.autoRefresh();
        RxBus.getInstance()
                .toObservable()
                .map(o -> (RxMsg) o)
                .filter(rxMsg -> {
                    // Only bus events whose payload is a MessageRefreshMsg get through; every
                    // other event is dropped.
                    if (rxMsg.getT() instanceof MessageRefreshMsg) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map(rxMsg -> rxMsg.getT())
                .compose(this.applySchedulers())
                .subscribe(loveMsg -> {
                    // refreshLayout is nulled by unbind, so this check skips events that arrive
                    // after the views have been released.
                    if (refreshLayout != null) {
                        handler.sendEmptyMessage(101);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewUtils.call(this);
                break;
        }
    }

    /*==============================================网络请求==========================================================*/
    /*
     * 私人助理*/
    private void getAssistant() {
        ApiRequest.getAssistant(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PersonInfoBean>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                // Only status 200 passes the data on; any other status shows the server message,
                // where the appended empty string turns a null message into the text "null".
                if (listBaseEntity1 != null && listBaseEntity1.getStatus() == 200) {
                    // The list goes through the handler instead of straight to the adapter, so the
                    // adapter is always touched on the main thread.
                    Message message = new Message();
                    message.obj = listBaseEntity1.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else if (listBaseEntity1 != null) {
                    Utils.showToast(AssistantActivity.this, listBaseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Utils.showToast(AssistantActivity.this, e.getMessage() + "");
                // Ends the spinner on failure as well, because the pull-to-refresh state would
                // otherwise stay active.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the refresh after a normal result, whether or not its status was 200.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Created while the activity is being constructed, so it runs on the main thread; code 100
     * carries a list in obj and code 101 carries nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Unchecked cast; obj must be the List<PersonInfoBean> that getAssistant puts
                    // in the message.
                    List<PersonInfoBean> datas = (List<PersonInfoBean>) msg.obj;
                    setRecyclerviewData(datas);
                    break;
                case 101:
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * With pageNum 1 and a list of 3 entries, replaceList leaves exactly those 3 items. A null
     * list changes nothing on page 1 and shows an all-loaded toast on later pages.
     */
    private void setRecyclerviewData(List<PersonInfoBean> resultlist) {
        if (resultlist != null) {
            if (pageNum == 1) {
                adapter.replaceList(resultlist);
            } else {
                adapter.addList(resultlist);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum != 1) {
                Utils.showToast("已加载全部数据");
            }
        }

    }
}
