/*
 * Shows the signed-in user's own posts in a paged list, ten per page, with pull-to-refresh and
 * load-more. initView reads the stored user and installs the refresh listener, and initEvent
 * fetches page 1. Each fetch signs the request with an MD5 of the user id and sends page and size
 * as strings. On a status-200 reply it posts the data list to a Handler after 200 ms. The Handler
 * builds, replaces or extends the adapter's contents. pageNum is shared by the listener, the
 * network callbacks and the Handler, and tells them whether a reply belongs to a refresh or a
 * load-more.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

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
 * Describe  我的动态
 */
public class MydynmicActivity extends BaseActivity {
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
    /**
     * Cached in initView; every fetch dereferences getAppUser() on it, so it must be set before
     * the first request.
     */
    private UserInfoBean userInfoBean;
    private MyDynameicDataAdapter adapter;
    /**
     * pageNum is 1-based and holds the page of the latest request; dataNum is the page size sent
     * with every request.
     */
    private int pageNum = 1, dataNum = 10, sexType = 0;
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydynamic;
    }

    @Override
    protected void onViewCreated(Bundle bundle) {

    }

    @Override
    protected void initView() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        ivRight.setImageResource(R.drawable.release_the_camera);
        tvTab.setText("我的动态");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before fetching; on failure the callback steps it back, so the same
                // page is requested again next time.
                pageNum++;
                getdata1();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, whose reply replaces the list instead of appending to it.
                pageNum = 1;
                getdata1();
            }
        });
    }

    @Override
    protected void initEvent() {
        // First load, while pageNum is still 1.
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
        // One progress dialog per request, closed again in onComplete.
        ViewUtils.showprogress(this);
        String str = userInfoBean.getAppUser().getId(); //加密之前的字符串
        // The signature is the MD5 of the user id alone; the id is also sent in plain form
        // alongside the token.
        String md5 = Md5Util.md5(str);//加密后的字符串
        // Page and size go out as decimal strings, for example "2" and "10" for the first
        // load-more.
        ApiRequest.getMydnamic(pageNum + "", dataNum + "", md5,
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewUtils.showLog("error==>" + throwable.getMessage());
                        showNoNetwork();
                        // Only a failed load-more is rolled back: if page 3 fails, pageNum returns
                        // to 2 and the next load-more requests 3 again. A failed page 1 leaves
                        // pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        BaseEntity1 baseEntity = (BaseEntity1) o;
                        // Any other status shows the server message as a toast and in the no-data
                        // view; a null reply changes nothing.
                        if (baseEntity != null && baseEntity.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = baseEntity.getData();
                            message.what = 100;
                            // The list is not applied here; it goes to the Handler with code 100
                            // after a 200 ms delay.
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
                        ViewUtils.dismissdialog();
                        // pageNum still holds the page just requested (a failed load-more is
                        // stepped back and stopped in onFailure), so it selects which
                        // indicator to stop.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread, where views may be changed.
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
                    // adapter == null also covers an empty page 1. If page 1 returns nothing and a
                    // load-more returns items for page 2, the adapter is created then, instead of
                    // addData being called on null.
                    if (pageNum == 1 || adapter == null) {
                        // The adapter is built once, on the first non-empty page; later
                        // refreshes reuse it through refresh(list).
                        if (adapter == null) {
                            adapter = new MyDynameicDataAdapter(list);
                            // Type 1 here, while the other-user screen passes 2 to the same
                            // adapter class.
                            adapter.setType(1);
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
                        // Each later non-empty page is appended to the existing items.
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
        // Hooked to the adapter's share callback; it only shows a toast.
        showToast("like  boy");
    }

    /**
     * 取消点赞
     */
    private void delete(int position) {
        showToast("your unlike");
    }

    public static void Jump(String title, String targeId) {

    }

}
