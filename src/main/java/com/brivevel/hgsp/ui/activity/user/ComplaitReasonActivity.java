/*
 * Shows eight selectable complaint reasons, keeps one of them marked by showing its indicator
 * image, and hands the chosen reason text back to the caller. The base class supplies the layout
 * through getLayoutId, and the bound fields give access to the views. initView sets the header
 * texts and treats the first row's indicator as the one currently marked. A row click goes through
 * onViewClicked to setReasonStr, which swaps the visible indicator and stores that row's label
 * text. The submit text puts the stored text in the "content" extra and finishes with result code
 * 100.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;

public class ComplaitReasonActivity extends BaseActivity {
    /**
     * Reason returned on submit. It starts as this literal, so submitting without tapping any row
     * still returns a non-empty value. setReasonStr also compares against it to ignore taps on the
     * row already chosen.
     */
    private String       reasonStr = "资料作假";
    /**
     * Indicator image that is currently shown, so the next selection knows which one to hide.
     */
    private ImageView    oldIv;
    @BindView(R.id.iv_back)
    ImageView            ivBack;
    @BindView(R.id.tv_tab)
    TextView             tvTab;
    @BindView(R.id.tv_right)
    TextView             tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView            ivBarLine;
    @BindView(R.id.tv_reason1)
    TextView             tvReason1;
    @BindView(R.id.iv_reason1)
    ImageView            ivReason1;
    @BindView(R.id.ll_reason1)
    LinearLayout         llReason1;
    @BindView(R.id.tv_reason2)
    TextView             tvReason2;
    @BindView(R.id.iv_reason2)
    ImageView            ivReason2;
    @BindView(R.id.ll_reason2)
    LinearLayout         llReason2;
    @BindView(R.id.tv_reason3)
    TextView             tvReason3;
    @BindView(R.id.iv_reason3)
    ImageView            ivReason3;
    @BindView(R.id.ll_reason3)
    LinearLayout         llReason3;
    @BindView(R.id.tv_reason4)
    TextView             tvReason4;
    @BindView(R.id.iv_reason4)
    ImageView            ivReason4;
    @BindView(R.id.ll_reason4)
    LinearLayout         llReason4;
    @BindView(R.id.tv_reason5)
    TextView             tvReason5;
    @BindView(R.id.iv_reason5)
    ImageView            ivReason5;
    @BindView(R.id.ll_reason5)
    LinearLayout         llReason5;
    @BindView(R.id.tv_reason6)
    TextView             tvReason6;
    @BindView(R.id.iv_reason6)
    ImageView            ivReason6;
    @BindView(R.id.ll_reason6)
    LinearLayout         llReason6;
    @BindView(R.id.tv_reason7)
    TextView             tvReason7;
    @BindView(R.id.iv_reason7)
    ImageView            ivReason7;
    @BindView(R.id.ll_reason7)
    LinearLayout         llReason7;
    @BindView(R.id.tv_reason8)
    TextView             tvReason8;
    @BindView(R.id.iv_reason8)
    ImageView            ivReason8;
    @BindView(R.id.ll_reason8)
    LinearLayout         llReason8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complait_reason;
    }

    @Override
    protected void initView() {
        tvTab.setText("投诉原因");
        tvRight.setText("提交");
        // Must be set before any row click so that the first change hides the first row's
        // indicator. If it were null, setReasonStr would only skip the hide and leave two
        // indicators showing.
        oldIv = ivReason1;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_reason1, R.id.ll_reason2, R.id.ll_reason3, R.id.ll_reason4,
            R.id.ll_reason5, R.id.ll_reason6, R.id.ll_reason7, R.id.ll_reason8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.tv_right:
            // Reuses the launching intent as the result, so its original extras travel back
            // together with "content". The caller must look for result code 100 to read it.
            Intent intent = getIntent();
            intent.putExtra("content", reasonStr);
            setResult(100, intent);
            finish();
            break;
        case R.id.ll_reason1:
            setReasonStr(ivReason1, tvReason1);
            break;
        case R.id.ll_reason2:
            setReasonStr(ivReason2, tvReason2);
            break;
        case R.id.ll_reason3:
            setReasonStr(ivReason3, tvReason3);
            break;
        case R.id.ll_reason4:
            setReasonStr(ivReason4, tvReason4);
            break;
        case R.id.ll_reason5:
            setReasonStr(ivReason5, tvReason5);
            break;
        case R.id.ll_reason6:
            setReasonStr(ivReason6, tvReason6);
            break;
        case R.id.ll_reason7:
            setReasonStr(ivReason7, tvReason7);
            break;
        case R.id.ll_reason8:
            setReasonStr(ivReason8, tvReason8);
            break;
        }
    }

    /**
     * Rows are compared by label text, not by view. Choosing row 3 and then tapping row 3 again
     * returns early and changes nothing. Two rows with identical text would also count as the same
     * choice.
     */
    private void setReasonStr(ImageView newIv, TextView tv) {
        if (reasonStr.equals(tv.getText().toString())) {
            return;
        }
        newIv.setVisibility(View.VISIBLE);
        if (oldIv != null) {
            // Hides the previous row's indicator so only the newly chosen row stays marked.
            oldIv.setVisibility(View.GONE);
        }
        // Remembers the new indicator so the next change hides it.
        oldIv = newIv;
        reasonStr = tv.getText().toString();
    }
}
