/*
 * Lets the user choose up to three labels from a sex-specific list and hands the chosen set back
 * to the calling activity as one comma-joined string. initEvent loads the incoming labels into
 * labelsChoose. It then builds rows of alternating three-slot and two-slot item views through
 * addLabelView1 and addLabelView2, coloring each label from labelsC at the label's own index. Each
 * tap toggles that label's text in labelsChoose, locating it through isChoosed. Saving joins the
 * selection, writes it into the UpdateUserMode and finishes with RESULT_OK carrying it under
 * "lavels".
 */
package com.brivevel.hgsp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.UpdateUserMode;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.LabelsUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.luliang.shapeutils.DevShapeUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpLabelActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.autoLinefeedLayout)
    LinearLayout autoLinefeedLayout;

    /**
     * Read in initView; initEvent dereferences it to pick the label list by sex, so initView must
     * have run before initEvent.
     */
    private UserInfoBean userLoginInfo;

    /**
     * Deserialized from the "updatemodel" extra in initEvent; the save button writes the joined
     * label string into it, and setLable sends it to the server.
     */
    private UpdateUserMode mode;
    /**
     * Only one of labelsMale and labelsFemale is filled, chosen by the user's sex in initEvent.
     */
    private List<String> labelsMale = new ArrayList<>();
    private List<String> labelsFemale = new ArrayList<>();
    /**
     * Background colors indexed in parallel with the label list: labelsC.get(i) colors the label
     * at position i, so it needs at least as many entries as the labels shown.
     */
    private List<String> labelsC = new ArrayList<>();
    /**
     * Current selection as label texts in tap order. It is seeded from the incoming
     * comma-separated string, which is not capped, so it can start with more than three entries.
     */
    private List<String> labelsChoose = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_label;
    }

    @Override
    protected void initView() {
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        tvTab.setText("标签栏");
        tvRight.setText("保存");

    }

    /**
     * Inflates a three-slot row showing data[indexl], data[indexl+1] and data[indexl+2], then
     * appends it to the container. For example, indexl 5 shows labels 5, 6 and 7 with colors 5, 6
     * and 7. Both data and labelsC must hold at least indexl+3 entries.
     */
    public void addLabelView1(List<String> data, int indexl) {
        // Inflated with no parent; the container supplies layout params when the row is added at
        // the end.
        View itemLabel1 = LayoutInflater.from(UpLabelActivity.this).inflate(
                R.layout.item_label_1, null, false);
        ViewHolder1 viewHolder1 = new ViewHolder1(itemLabel1);
        String text1 = data.get(indexl);
        viewHolder1.mTvLabelName1.setText(text1);
        // The check mark's first state mirrors whether this text is already in the selection when
        // the row is built.
        int index1 = isChoosed(text1);
        if (index1 != -1) {
            viewHolder1.mIvLabelChoose1.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.mIvLabelChoose1.setVisibility(View.GONE);
        }
        // Rounded background (radius 10) in the color at the same index as the label text.
        DevShapeUtils.shape(0)
                .radius(10f)
                .solid(labelsC.get(indexl))
                .into(viewHolder1.mTvLabelName1);

        // throttleFirst drops further taps within 800 ms of an accepted one, so a quick double tap
        // toggles only once.
        RxView.clicks(viewHolder1.mTvLabelName1)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int index1 = isChoosed(viewHolder1.mTvLabelName1.getText().toString());
                        if (-1 != index1) {
                            // isChoosed returns an int, so this calls List.remove(int) and drops
                            // the entry at that position rather than searching by value.
                            labelsChoose.remove(index1);
                            viewHolder1.mIvLabelChoose1.setVisibility(View.GONE);
                        } else {
                            // When three labels are already chosen, the tap only opens a notice
                            // dialog and the selection stays unchanged; otherwise the text is
                            // appended and marked.
                            if (labelsChoose.size() == 3) {
                                // The dialog is cut down to one button: the right button and its
                                // divider are hidden, and the left button only dismisses it.
                                DialogUtils.getInstance().showDialogType3(UpLabelActivity.this, true, new OnBindViewListener() {
                                    @Override
                                    public void bindView(BindViewHolder viewHolder1) {
                                        viewHolder1.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                        viewHolder1.getView(R.id.tv_right).setVisibility(View.GONE);
                                        viewHolder1.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                        viewHolder1.setText(R.id.tv_left, Html.fromHtml("确定"));
                                    }
                                }, new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.tv_left:
                                                tDialog.dismiss();
                                                break;
                                        }

                                    }
                                });
                            } else {
                                labelsChoose.add(viewHolder1.mTvLabelName1.getText().toString());
                                viewHolder1.mIvLabelChoose1.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        // The pre-increment advances indexl, so both this text and the color lookup below use
        // indexl+1.
        String text2 = data.get(++indexl);
        viewHolder1.mTvLabelName2.setText(text2);
        int index2 = isChoosed(text2);
        if (index2 != -1) {
            viewHolder1.mIvLabelChoose2.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.mIvLabelChoose2.setVisibility(View.GONE);
        }
        DevShapeUtils.shape(0)
                .radius(10f)
                .solid(labelsC.get(indexl))
                .into(viewHolder1.mTvLabelName2);
        RxView.clicks(viewHolder1.mTvLabelName2)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int index2 = isChoosed(viewHolder1.mTvLabelName2.getText().toString());
                        if (-1 != index2) {
                            labelsChoose.remove(index2);
                            viewHolder1.mIvLabelChoose2.setVisibility(View.GONE);
                        } else {
                            if (labelsChoose.size() == 3) {
                                DialogUtils.getInstance().showDialogType3(UpLabelActivity.this, true, new OnBindViewListener() {
                                    @Override
                                    public void bindView(BindViewHolder viewHolder1) {
                                        viewHolder1.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                        viewHolder1.getView(R.id.tv_right).setVisibility(View.GONE);
                                        viewHolder1.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                        viewHolder1.setText(R.id.tv_left, Html.fromHtml("确定"));
                                    }
                                }, new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.tv_left:
                                                tDialog.dismiss();
                                                break;
                                        }

                                    }
                                });
                            } else {
                                labelsChoose.add(viewHolder1.mTvLabelName2.getText().toString());
                                viewHolder1.mIvLabelChoose2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // A second pre-increment gives indexl+2 for the third slot and its color.
        String text3 = data.get(++indexl);
        viewHolder1.mTvLabelName3.setText(text3);
        int index3 = isChoosed(text3);
        if (index3 != -1) {
            viewHolder1.mIvLabelChoose3.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.mIvLabelChoose3.setVisibility(View.GONE);
        }
        DevShapeUtils.shape(0)
                .radius(10f)
                .solid(labelsC.get(indexl))
                .into(viewHolder1.mTvLabelName3);

        // Runs on every addLabelView1 call, so the back button gets one subscription per
        // three-slot row. Any of them finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        RxView.clicks(ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    finish();
                });

        // Same toggle and three-label cap as the first two slots, applied to the third slot.
        RxView.clicks(viewHolder1.mTvLabelName3)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    int choosed = isChoosed(viewHolder1.mTvLabelName3.getText().toString());
                    if (-1 != choosed) {
                        labelsChoose.remove(choosed);
                        viewHolder1.mIvLabelChoose3.setVisibility(View.GONE);
                    } else {
                        if (labelsChoose.size() == 3) {
                            DialogUtils.getInstance().showDialogType3(UpLabelActivity.this, true, new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder1) {
                                    viewHolder1.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                    viewHolder1.getView(R.id.tv_right).setVisibility(View.GONE);
                                    viewHolder1.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                    viewHolder1.setText(R.id.tv_left, Html.fromHtml("确定"));
                                }
                            }, (viewHolder, view, tDialog) -> {
                                switch (view.getId()) {
                                    case R.id.tv_left:
                                        tDialog.dismiss();
                                        break;
                                }
                            });
                        } else {
                            labelsChoose.add(viewHolder1.mTvLabelName3.getText().toString());
                            viewHolder1.mIvLabelChoose3.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Rows stack in the order the add methods are called.
        autoLinefeedLayout.addView(viewHolder1.view);
    }

    /**
     * Two-slot version of addLabelView1, using data[index10] and data[index10+1] with their
     * matching colors. For example, index10 3 shows labels 3 and 4.
     */
    public void addLabelView2(List<String> data, int index10) {
        View itemLabel2 = LayoutInflater.from(UpLabelActivity.this).inflate(
                R.layout.item_label_2, null, false);
        ViewHolder2 viewHolder2 = new ViewHolder2(itemLabel2);
        String text0 = data.get(index10);
        viewHolder2.mTvLabelName1.setText(text0);
        int index0 = isChoosed(text0);
        if (index0 != -1) {
            viewHolder2.mIvLabelChoose1.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.mIvLabelChoose1.setVisibility(View.GONE);
        }
        DevShapeUtils.shape(0)
                .radius(10f)
                .solid(labelsC.get(index10))
                .into(viewHolder2.mTvLabelName1);

        // Toggle with the same 800 ms throttle and three-label cap as the three-slot rows.
        RxView.clicks(viewHolder2.mTvLabelName1)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    int choosed = isChoosed(viewHolder2.mTvLabelName1.getText().toString());
                    if (-1 != choosed) {
                        labelsChoose.remove(choosed);
                        viewHolder2.mIvLabelChoose1.setVisibility(View.GONE);
                    } else {
                        if (labelsChoose.size() == 3) {
                            DialogUtils.getInstance().showDialogType3(UpLabelActivity.this, true, new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder1) {
                                    viewHolder1.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                    viewHolder1.getView(R.id.tv_right).setVisibility(View.GONE);
                                    viewHolder1.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                    viewHolder1.setText(R.id.tv_left, Html.fromHtml("确定"));
                                }
                            }, new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.tv_left:
                                            tDialog.dismiss();
                                            break;
                                    }

                                }
                            });
                        } else {
                            labelsChoose.add(viewHolder2.mTvLabelName1.getText().toString());
                            viewHolder2.mIvLabelChoose1.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // The pre-increment moves index10 to the second slot, for both the text and the color.
        String text00 = data.get(++index10);
        viewHolder2.mTvLabelName2.setText(text00);
        int index00 = isChoosed(text00);
        if (index00 != -1) {
            viewHolder2.mIvLabelChoose2.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.mIvLabelChoose2.setVisibility(View.GONE);
        }
        DevShapeUtils.shape(0)
                .radius(10f)
                .solid(labelsC.get(index10))
                .into(viewHolder2.mTvLabelName2);

        // Second slot's toggle, identical apart from the views it updates.
        RxView.clicks(viewHolder2.mTvLabelName2)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    int choosed = isChoosed(viewHolder2.mTvLabelName2.getText().toString());
                    if (-1 != choosed) {
                        labelsChoose.remove(choosed);
                        viewHolder2.mIvLabelChoose2.setVisibility(View.GONE);
                    } else {
                        if (labelsChoose.size() == 3) {
                            DialogUtils.getInstance().showDialogType3(UpLabelActivity.this, true, new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder1) {
                                    viewHolder1.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                    viewHolder1.getView(R.id.tv_right).setVisibility(View.GONE);
                                    viewHolder1.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                    viewHolder1.setText(R.id.tv_left, Html.fromHtml("确定"));
                                }
                            }, new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.tv_left:
                                            tDialog.dismiss();
                                            break;
                                    }

                                }
                            });
                        } else {
                            labelsChoose.add(viewHolder2.mTvLabelName2.getText().toString());
                            viewHolder2.mIvLabelChoose2.setVisibility(View.VISIBLE);
                        }
                    }
                });

        autoLinefeedLayout.addView(viewHolder2.view);
    }

    /**
     * Linear search using exact, case-sensitive equals; returns the first matching position or -1.
     * Incoming labels are split on commas without trimming, so " a" does not match "a". A null
     * argument never matches and yields -1.
     */
    public int isChoosed(String checkVlue) {
        for (int i = 0; i < labelsChoose.size(); i++) {
            if (labelsChoose.get(i).equals(checkVlue)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts the activity for a result with request code 101. labelText is the current
     * comma-separated label string, and mode travels as a Serializable extra. The caller reads the
     * new labels from the "lavels" extra.
     */
    public static void jumpUpLabelActivity(Activity context, String labelText, UpdateUserMode mode) {
        Intent i = new Intent(context, UpLabelActivity.class);
        i.putExtra("lavels", labelText);
        i.putExtra("updatemodel", mode);
        context.startActivityForResult(i, 101);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        // The same "lavels" key is used for the result, so input and output share one format.
        String labels = getIntent().getStringExtra("lavels");
        mode = (UpdateUserMode) getIntent().getSerializableExtra("updatemodel");
        if (!TextUtils.isEmpty(labels)) {
            // String.split drops trailing empty strings, so "a,b," gives [a, b], while "a,,b"
            // keeps an empty middle entry. Arrays.asList is fixed-size, but its items are only
            // copied into labelsChoose, which stays growable.
            List<String> datas = Arrays.asList(labels.split(","));
            // A non-empty input can still split into nothing: "," yields an empty array, so the
            // size check decides whether anything is added.
            if (datas != null && datas.size() > 0) {
                labelsChoose.addAll(datas);
            }
        }
        // Loaded before any row is built, because both add methods read colors from labelsC.
        labelsC.addAll(LabelsUtil.getInstance().getLabelsC());
        // Sex value 2 selects the female list; any other value selects the male list.
        if (userLoginInfo.getAppUser().getSex() == 2) {
            labelsFemale.addAll(LabelsUtil.getInstance().getLabelsFemale());
            // Rows cover indices 0–2, 3–4, 5–7, 8–9, 10–12 and 13–14, i.e. 15 labels. The label
            // list and labelsC must each hold at least 15 entries.
            addLabelView1(labelsFemale, 0);
            addLabelView2(labelsFemale, 3);
            addLabelView1(labelsFemale, 5);
            addLabelView2(labelsFemale, 8);
            addLabelView1(labelsFemale, 10);
            addLabelView2(labelsFemale, 13);
        } else {
            labelsMale.addAll(LabelsUtil.getInstance().getLabelsMale());
            addLabelView1(labelsMale, 0);
            addLabelView2(labelsMale, 3);
            addLabelView1(labelsMale, 5);
            addLabelView2(labelsMale, 8);
            addLabelView1(labelsMale, 10);
            addLabelView2(labelsMale, 13);
        }
        // Save button: rejects an over-limit selection, otherwise returns the joined labels.
        RxView.clicks(tvRight)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A size above three can only come from the incoming string, because taps
                    // never add a fourth label.
                    if (labelsChoose.size() > 3) {
                        DialogUtils.getInstance().showDialogType3(UpLabelActivity.this, true, new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder viewHolder1) {
                                viewHolder1.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                viewHolder1.getView(R.id.tv_right).setVisibility(View.GONE);
                                viewHolder1.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                viewHolder1.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, (viewHolder, view, tDialog) -> {
                            switch (view.getId()) {
                                case R.id.tv_left:
                                    tDialog.dismiss();
                                    break;
                            }

                        });
                    } else {
                        // Joins with a trailing comma, then strips it: ["a", "b"] becomes "a,b,"
                        // and then "a,b". An empty selection stays "" because the length check
                        // skips the substring.
                        String label = "";
                        for (String item : labelsChoose) {
                            label += item + ",";
                        }

                        if (label.length() != 0) {
                            label = label.substring(0, label.length() - 1);
                        }
                        // The label is written into mode, but only the joined string goes back in
                        // the result intent.
                        mode.setLabel(label);
                        ViewUtils.showLog("labelNew==========" + label);
                        Intent intent = new Intent();
                        intent.putExtra("lavels", label);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Shows a progress dialog and submits mode through ApiRequest.setUserInfo. On status 200 it
     * stores the returned user info in shared preferences, shows a toast and finishes with lab as
     * the "lavels" result. A failure callback does nothing.
     */
    private void setLable(String lab) {
        ViewUtils.showprogress(UpLabelActivity.this, "正在提交数据...");
        ApiRequest.setUserInfo(mode, new ApiCallBack<BaseEntity1<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity1<UserInfoBean> response) {
                super.onSuccess(response);
                if (response != null && response.getStatus() == 200) {
                    SharePrefenceUtils.saveUserInfo(UpLabelActivity.this, response.getData());
                    showToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("lavels", lab);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showToast(response.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Holds the views of one three-slot row; item_label_1 must contain all six ids, or
     * findViewById returns null and the add method fails on first use.
     */
    static class ViewHolder1 {
        View view;
        TextView mTvLabelName1;
        ImageView mIvLabelChoose1;
        TextView mTvLabelName2;
        ImageView mIvLabelChoose2;
        TextView mTvLabelName3;
        ImageView mIvLabelChoose3;

        ViewHolder1(View view) {
            this.view = view;
            this.mTvLabelName1 = view.findViewById(R.id.tv_label_name_1);
            this.mIvLabelChoose1 = view.findViewById(R.id.iv_label_choose_1);
            this.mTvLabelName2 = view.findViewById(R.id.tv_label_name_2);
            this.mIvLabelChoose2 = view.findViewById(R.id.iv_label_choose_2);
            this.mTvLabelName3 = view.findViewById(R.id.tv_label_name_3);
            this.mIvLabelChoose3 = view.findViewById(R.id.iv_label_choose_3);
        }
    }

    /**
     * Two-slot counterpart of ViewHolder1, reusing the same slot ids, which item_label_2 must
     * contain.
     */
    static class ViewHolder2 {
        View view;
        TextView mTvLabelName1;
        ImageView mIvLabelChoose1;
        TextView mTvLabelName2;
        ImageView mIvLabelChoose2;

        ViewHolder2(View view) {
            this.view = view;
            this.mTvLabelName1 = view.findViewById(R.id.tv_label_name_1);
            this.mIvLabelChoose1 = view.findViewById(R.id.iv_label_choose_1);
            this.mTvLabelName2 = view.findViewById(R.id.tv_label_name_2);
            this.mIvLabelChoose2 = view.findViewById(R.id.iv_label_choose_2);
        }
    }
}
