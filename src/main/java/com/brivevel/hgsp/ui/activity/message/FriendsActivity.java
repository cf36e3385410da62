/*
 * Builds three tabs from parallel id arrays, each with a label, an underline and a FgFriendsData
 * fragment created up front with types 1 to 3. Tapping a tab's ll_type container calls select,
 * which restyles all tabs and swaps fragments in fl_content by hide, add and show, tracking the
 * visible one in mFragment. initEvent selects the first tab.
 */
package com.brivevel.hgsp.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.activity.user.BlacklistActivity;
import com.brivevel.hgsp.ui.fragment.message.FgFriendsData;

/**
 * Friends screen behind FgMeassge's friends row: tabs for friends, people I follow and my
 * followers (FgFriendsData 1/2/3) in fl_content; tv_right opens the blacklist.
 */
public class FriendsActivity extends BaseActivity {
    /**
     * Indexed 0 to 2 in step with the id arrays in initView; select walks all three.
     */
    private final TextView[] tvTypes = new TextView[3];
    private final View[] vLines = new View[3];
    private final Fragment[] fragments = new Fragment[3];
    /**
     * Fragment currently shown in fl_content; it is null until the first select call.
     */
    private Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("好友");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("黑名单");
        tvRight.setOnClickListener(v -> startNewActivity(BlacklistActivity.class));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        int[] tvIds = {R.id.tv_type1, R.id.tv_type2, R.id.tv_type3};
        int[] lineIds = {R.id.v_type1line, R.id.v_type2line, R.id.v_type3line};
        int[] llIds = {R.id.ll_type1, R.id.ll_type2, R.id.ll_type3};
        String[] names = {"好友", "关注", "粉丝"};
        for (int i = 0; i < 3; i++) {
            // Copied to an effectively final local because the click lambda cannot capture the
            // changing loop variable i.
            final int index = i;
            tvTypes[i] = findViewById(tvIds[i]);
            tvTypes[i].setText(names[i]);
            vLines[i] = findViewById(lineIds[i]);
            fragments[i] = FgFriendsData.newInstance(i + 1);
            findViewById(llIds[i]).setOnClickListener(v -> select(index));
        }
    }

    @Override
    protected void initEvent() {
        select(0);
    }

    /**
     * The selected tab gets 15 sp text and its underline; the fragment is added on its first
     * selection and only shown again afterwards.
     */
    private void select(int index) {
        for (int i = 0; i < 3; i++) {
            tvTypes[i].setTextSize(i == index ? 15 : 13);
            vLines[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        Fragment fragment = fragments[index];
        // Tapping the already visible tab only re-applies the styling above and skips the fragment
        // transaction.
        if (mFragment == fragment) {
            return;
        }
        // There are three cases. The first call adds a fragment with nothing to hide. A tab never
        // shown before is added while the old one is hidden. A tab shown before is unhidden, so
        // its fragment keeps its state instead of being recreated.
        if (mFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        } else if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.fl_content, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
        }
        mFragment = fragment;
    }
}
