/*
 * Shows another user's posts, chosen by the target id passed in through Jump, in the same paged
 * list layout as the user's own posts. Jump puts the title and target id into the Intent extras,
 * and onViewCreated reads them back. initView puts the title into the header and installs the
 * refresh and load-more listener. Each fetch signs the target id joined to the viewer's own id
 * with MD5, sends it with the viewer's token and id, and on status 200 posts the list to a Handler
 * after 200 ms. pageNum is shared by all these steps and decides between replacing and appending.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MyDynameicDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Describe  其他人的动态
 */
public class OtherDynmicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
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
    private UserInfoBean userInfoBean;
    private MyDynameicDataAdapter adapter;
    private int pageNum = 1, dataNum = 10, sexType = 0;
    /**
     * Filled from the Intent extras; both become null if the launcher left them out, because
     * getStringExtra returns null for a missing key.
     */
    private String title = "", targeId = "";


    /**
     * The extra keys written here must match the ones read in onViewCreated.
     */
    public static void Jump(Activity activity, String title, String targeId) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("targeId", targeId);
        intent.setClass(activity, OtherDynmicActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the own-posts layout, so the same view ids bind.
        return R.layout.activity_mydynamic;
    }

    @Override
    protected void onViewCreated(Bundle bundle) {
        // Read from the launching Intent; the header text and every fetch use these values.
        targeId = getIntent().getStringExtra("targeId");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        ivRight.setImageResource(R.drawable.release_the_camera);
        // The header shows the title followed by a fixed suffix; a missing title prints as "null"
        // through string concatenation.
        tvTab.setText(title + "的动态");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before fetching; a failed load-more steps it back.
                pageNum++;
                getdata1();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1, so the reply replaces the list.
                pageNum = 1;
                getdata1();
            }
        });
    }


    @Override
    protected void initEvent() {
        getdata1();
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, AddDynamicActivity.class));
                break;
            case R.id.btn_refresh:
                break;
        }
    }


    /**
     * 获取数据
     */
    private void getdata1() {
        ViewUtils.showprogress(this);
        // The signature input is the target id followed directly by the viewer's id, so "7" and
        // "42" give md5("742").
        String str = targeId + userInfoBean.getAppUser().getId(); //加密之前的字符串
        String md5 = Md5Util.md5(str);//加密后的字符串
        // Unlike the own-posts request, this one also carries targeId.
        ApiRequest.getOtherMydnamics(pageNum + "", dataNum + "", md5,
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), targeId, new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewUtils.showLog("error==>" + throwable.getMessage());
                        showNoNetwork();
                        // Stops the load-more indicator and steps pageNum back, so a failing page
                        // 3 leaves 2 and the next load-more asks for 3 again.
                        if (pageNum > 1) {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        BaseEntity1 baseEntity = (BaseEntity1) o;
                        // Any other status shows the message as a toast and in the no-data view; a
                        // null reply changes nothing.
                        if (baseEntity != null && baseEntity.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = baseEntity.getData();
                            message.what = 100;
                            // Passed to the Handler with code 100 after 200 ms instead of being
                            // applied here.
                            handler.sendMessageDelayed(message, 200);
                        } else if (baseEntity != null) {
                            ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                            showToast("" + baseEntity.getMsg());
                            setOtherNodata(llNodata, tvNodataTxt, "" + baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the dialog opened at the start of getdata1.
                        ViewUtils.dismissdialog();
                        // pageNum chooses which indicator to stop. After a failed load-more of
                        // page 2 it is already back to 1, so finishRefresh is called.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * Bound to the thread that builds the activity, the main thread, so its updates can change
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List list = (List) msg.obj;
                if (list != null && list.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    ViewUtils.showLog("listSize_dynamic==>" + list.size());
                    // adapter == null also catches a first non-empty page that arrives after an
                    // empty page 1; the adapter is created then instead of appending to nothing.
                    if (pageNum == 1 || adapter == null) {
                        // The adapter is created once, on the first non-empty page, and
                        // reused through refresh(list) afterwards.
                        if (adapter == null) {
                            adapter = new MyDynameicDataAdapter(list);
                            // Type 2 here, where the own-posts screen passes 1.
                            adapter.setType(2);
                            adapter.setShareClickListner(position -> {
                                share(position);
                            });
                            adapter.setDeleteClickListner(position -> {
                                delete(position);
                            });
                            recyclerview.setAdapter(adapter);
                        }
                        adapter.refresh(list);
                    } else {
                        // Later pages are appended to the list.
                        adapter.addData(list);
                    }
                } else if (pageNum == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    /**
     * 点赞
     */
    private void share(int position) {
    }

    /**
     * 取消点赞
     */
    private void delete(int position) {
        // Hooked to the adapter's delete callback; it only shows a toast.
        showToast("your unlike");
    }


}
