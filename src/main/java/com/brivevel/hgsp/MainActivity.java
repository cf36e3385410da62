package com.brivevel.hgsp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.rongYun.MessageRefreshMsg;
import com.brivevel.hgsp.rongYun.SessionRefreshMsg;
import com.brivevel.hgsp.rx.MainTabChengeMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.ui.fragment.FgDynamic;
import com.brivevel.hgsp.ui.fragment.FgHome;
import com.brivevel.hgsp.ui.fragment.FgMeassge;
import com.brivevel.hgsp.ui.fragment.FgMine;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.rongYun.RongYunUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Main screen with four tabs: home, dynamics, messages and mine. The tab fragments live in
 * fl_content and are shown one at a time by hiding the others. The dynamics tab is hidden while
 * Global.isOnline() is not 1. It connects RongIM, shows the unread count on the message tab and
 * hands activity results on to its fragments (FgMine starts the photo picker on the activity).
 */
public class MainActivity extends BaseActivity {
    private RadioGroup rgMain;
    private RadioButton rbDynamic;
    private TextView tvMsgNum;
    private final Fragment[] fragments = new Fragment[4];
    private final int[] tabIds = {R.id.rb_home, R.id.rb_dynamic, R.id.rb_message, R.id.rb_mine};
    private Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle saveInstanceState) {

    }

    @Override
    protected void initView() {
        rgMain = findViewById(R.id.rg_main);
        rbDynamic = findViewById(R.id.rb_dynamic);
        tvMsgNum = findViewById(R.id.tv_msg_num);
        fragments[0] = new FgHome();
        fragments[1] = new FgDynamic();
        fragments[2] = new FgMeassge();
        fragments[3] = new FgMine();
        rbDynamic.setVisibility(Global.isOnline() == 1 ? View.VISIBLE : View.GONE);
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    switchFragment(fragments[i]);
                }
            }
        });
        // The tabs read the profile (/appUser/myDetail); the old-flow logins and a restart
        // arrive without it, or with an earlier user's.
        MineInfoBean mine = UserUtil.getInstance().getMyUserInfo();
        UserInfoBean login = UserUtil.getInstance().getUserLoginInfo();
        if (mine != null && mine.getAppUser() != null && login != null && login.getAppUser() != null
                && TextUtils.equals(mine.getAppUser().getId(), login.getAppUser().getId())) {
            rgMain.check(R.id.rb_home);
        } else {
            AppUserUtil.loadMyUserInfo(this, false, true).subscribe(s -> rgMain.check(R.id.rb_home));
        }
    }

    @Override
    protected void initEvent() {
        RxBus.getInstance()
                .toObservable()
                .filter(o -> o instanceof RxMsg)
                .map(o -> ((RxMsg) o).getT())
                .compose(this.applySchedulers())
                .subscribe(t -> {
                    if (t instanceof MainTabChengeMsg) {
                        rgMain.check(tabIds[((MainTabChengeMsg) t).position]);
                    } else if (t instanceof MessageRefreshMsg || t instanceof SessionRefreshMsg) {
                        refreshUnread();
                    }
                });
        RongYunUtil.getInstance().connect(s -> refreshUnread());
        showFirstDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showFirstDialog();
    }

    /**
     * A man's first login (LoginFragment) or a paid registration fee (RegisterPayActivity, extra
     * sex 1) gets the welcome dialog that leads to the VIP shop.
     */
    private void showFirstDialog() {
        if (getIntent().getBooleanExtra("isShowManRegistedFirstDialog", false) || getIntent().getIntExtra("sex", 0) == 1) {
            getIntent().removeExtra("isShowManRegistedFirstDialog");
            getIntent().removeExtra("sex");
            DialogUtils.getInstance().showBecomeVip(this, 0, "欢迎加入", "开通会员，畅享打招呼、约会等更多特权", (holder, view, dialog) -> {
                if (view.getId() == R.id.btn_dialog_sure) {
                    startNewActivity(VipShopActivity.class);
                }
                dialog.dismiss();
            });
        }
    }

    private void switchFragment(Fragment fragment) {
        if (mFragment == fragment) {
            return;
        }
        if (mFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        } else if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.fl_content, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
        }
        mFragment = fragment;
    }

    /**
     * Sums the unread messages of all conversations onto the message tab.
     */
    private void refreshUnread() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int num = 0;
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        num += conversation.getUnreadMessageCount();
                    }
                }
                int total = num;
                runOnUiThread(() -> {
                    tvMsgNum.setText(total > 99 ? "99+" : String.valueOf(total));
                    tvMsgNum.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
    }

    /**
     * Results of requests started on this activity (FgMine's real-person photo, request 200) are
     * handed to every tab fragment; each one checks its own request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) != 0) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
