/*
 * Inflates and binds the tab's views, then reloads the conversation list on every resume, on
 * pull-to-refresh and on each refresh message posted to RxBus. Each reload connects through
 * RongYunUtil and fetches private and system conversations from RongIM. Back on the UI thread it
 * splits them: unread counts for the system-notice target and for the cached assistant ids go onto
 * two badges, and the rest replace the adapter's list. onViewClicked maps the ids of the four top
 * rows to their screens.
 */
package com.brivevel.hgsp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MessageAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.rongYun.MessageRefreshMsg;
import com.brivevel.hgsp.rongYun.SessionRefreshMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.ui.activity.message.AssistantActivity;
import com.brivevel.hgsp.ui.activity.message.FriendsActivity;
import com.brivevel.hgsp.ui.activity.message.VisitActivity;
import com.brivevel.hgsp.utils.GsonUtil;
import com.brivevel.hgsp.rongYun.RongYunUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Messages tab: rows for visitors, assistants, system notices and friends above the RongIM
 * conversation list. System-notice and assistant conversations are counted on their rows' badges
 * (the assistants are the "Customer" list FgHome caches); the others are listed in MessageAdapter.
 * Views are bound by FgMeassge_ViewBinding.
 */
public class FgMeassge extends BaseFragment {
    ImageView ivBack;
    TextView tvTab;
    ImageView ivRight;
    LinearLayout llVisit;
    RelativeLayout llAssistant;
    RelativeLayout llSystem;
    LinearLayout llFriends;
    ImageView ivBarLine;
    SwipeMenuRecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView tvOmitSys;
    TextView tvOmitAssitan;
    private View mView;
    private MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root;
        // initView runs only after ButterKnife.bind has filled the fields it uses.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_message, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        ivBack.setVisibility(View.INVISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTab.setText("消息");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter((BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);
        // Only pull-to-refresh is offered, because the conversation list is fetched whole with no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadConversation());
        // Any RxMsg carrying a MessageRefreshMsg or SessionRefreshMsg triggers a full reload on
        // the schedulers set by applySchedulers.
        RxBus.getInstance()
                .toObservable()
                .filter(o -> o instanceof RxMsg
                        && (((RxMsg) o).getT() instanceof MessageRefreshMsg || ((RxMsg) o).getT() instanceof SessionRefreshMsg))
                .compose(this.applySchedulers())
                .subscribe(o -> loadConversation());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversation();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_visit:
                startActivity(new Intent(getActivity(), VisitActivity.class));
                break;
            case R.id.ll_assistant:
                startActivity(new Intent(getActivity(), AssistantActivity.class));
                break;
            case R.id.ll_system:
                // Opens the chat with the system-notice target, the same id that showConversations
                // counts on the system badge.
                ChartActivity.jump(getActivity(), "系统通知", "系统通知", "2", "");
                break;
            case R.id.ll_friends:
                startActivity(new Intent(getActivity(), FriendsActivity.class));
                break;
        }
    }

    private void loadConversation() {
        // The list is requested only inside the connect callback, so RongIM is queried after
        // RongYunUtil's connect step, for private and system conversations only.
        RongYunUtil.getInstance().connect(s -> RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The callback may arrive after the fragment has left its activity, and then the
                // result is dropped; otherwise it is moved to the UI thread before any view is
                // touched.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> showConversations(conversations));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> refreshLayout.finishRefresh());
                }
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM));
    }

    private void showConversations(List<Conversation> conversations) {
        // Skips the update when the views are no longer bound.
        if (refreshLayout == null) {
            return;
        }
        Set<String> assistants = new HashSet<>();
        String customer = SharePrefenceUtils.getString(getActivity(), "Customer");
        if (!TextUtils.isEmpty(customer)) {
            // Assistant ids come from the JSON list cached under "Customer"; an empty cache means
            // no conversation counts as an assistant.
            for (PersonInfoBean bean : GsonUtil.strToobject(customer)) {
                assistants.add(bean.getId());
            }
        }
        int sysNum = 0;
        int assistantNum = 0;
        List<Conversation> list = new ArrayList<>();
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                // The system-notice check runs first, so a matching id never reaches the assistant
                // set or the list; e.g. 3 unread on system notices, 120 on one assistant and one
                // friend chat give badges 3 and 99+ and a one-row list.
                if ("系统通知".equals(conversation.getTargetId())) {
                    sysNum += conversation.getUnreadMessageCount();
                } else if (assistants.contains(conversation.getTargetId())) {
                    assistantNum += conversation.getUnreadMessageCount();
                } else {
                    list.add(conversation);
                }
            }
        }
        setOmit(tvOmitSys, sysNum);
        setOmit(tvOmitAssitan, assistantNum);
        adapter.replaceList(list);
        refreshLayout.finishRefresh();
    }

    private void setOmit(TextView textView, int num) {
        // Counts above 99 show as 99+, and zero hides the badge.
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
