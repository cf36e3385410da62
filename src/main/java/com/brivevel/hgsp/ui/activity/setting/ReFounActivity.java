/*
 * Collects a refund request and submits it: an amount, a reason, the account holder's name, an
 * Alipay or bank-card number, a refund kind and payment screenshots. The screenshots come back
 * from TakePhotoActivity through onActivityResult and sit in the grid adapter beside an "add"
 * placeholder item. When the user confirms, the handler runs message 100, which uploads every item
 * that is not the placeholder. The upload callback stores the results and posts message 101, which
 * builds a signed RefoundModel and calls the refund API. The click handlers set payType and kind,
 * and both are read when the model is signed and filled.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.RefoundModel;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.adapter.AddImageAdapter;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReFounActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_cash_num)
    EditText tvCashNum;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.gv_image)
    GridView gvImage;
    @BindView(R.id.btn_lianxi)
    Button btnLianxi;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.cb_ali_tag)
    CheckBox cbAliTag;
    @BindView(R.id.tv_aliNum)
    EditText tvAliNum;
    @BindView(R.id.cb_card_tag)
    CheckBox cbCardTag;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_cardNum)
    EditText tvCardNum;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_register_money)
    ImageView ivRegisterMoney;
    @BindView(R.id.iv_vip_money)
    ImageView ivVipMoney;
    @BindView(R.id.iv_diamand_money)
    ImageView ivDiamandMoney;
    @BindView(R.id.ll_register_money)
    LinearLayout llRegisterMoney;
    @BindView(R.id.ll_vip_money)
    LinearLayout llVipMoney;
    @BindView(R.id.ll_diamand_money)
    LinearLayout llDiamandMoney;
    /**
     * Holds the grid's list, and this list, not dataPath1, is what uploadImage reads.
     */
    private AddImageAdapter addImageAdapter;
    private RxPermissions permissions;
    /**
     * Replaced on every handled photo result; btn_sure uses it only to require that at least one
     * picture was picked.
     */
    private ArrayList<String> dataPath1;
    private List<PublicImage> images;
    private UserInfoBean userInfoBean;
    /**
     * A single shared placeholder marked isAdd; it is put back at the head of the list after new
     * images are inserted, and uploadImage skips it.
     */
    private PublicImage itemAdd;
    /**
     * 退款方式：1=支付宝、2=银行卡
     * 1：注册保证金；2：钻石；3：会员；
     */
    private int payType = 1, kind = 1;
    /**
     * zhanghaoDialog is the labelled text shown in the confirmation dialog; zhanghao is the bare
     * account number that is sent and signed. Both are set when btn_sure is pressed.
     */
    private String zhanghaoDialog, zhanghao;
    /**
     * Set by the upload callback just before message 101, and read by addRefound.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refount;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        tvRight.setText("客服");
        tvTab.setText("申请退款");

        // The list starts with only the placeholder, so the grid first shows a single "add" cell.
        itemAdd = new PublicImage();
        itemAdd.isAdd=true;
        images=new ArrayList<>();
        images.add(itemAdd);
        addImageAdapter = new AddImageAdapter(getActivity(), 1);
        addImageAdapter.setSize(3);
        gvImage.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);
    }

    @Override
    protected void initEvent() {
        // The permission result does not block the page; a denial only shows a toast.
        permissions = new RxPermissions(getActivity());
        // Cached here because addRefound reads the user's id and token from it.
        userInfoBean= UserUtil.getInstance().getMyUserInfo();
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("请打开权限才能使用哦");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1 are handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            dataPath1 = new ArrayList<>();
            // If the single-path extra is empty or the literal string "null", the array extra is
            // used instead.
            if (TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) || "null".equals(TakePhotoActivity.getDataPath(data))) {
                dataPath1 = TakePhotoActivity.getDataPathArr(data);
            } else {
                //single
                dataPath1.add(TakePhotoActivity.getDataPath(data));
            }
            if (dataPath1 != null && dataPath1.size() >= 1) {
                // Removes the first entry, which is where the placeholder sits after initView and
                // after each result that re-adds it. The new images are then inserted in order at
                // indices 0..n-1.
                addImageAdapter.remove(0);
                for (int i = 0; i < dataPath1.size(); i++) {
                    PublicImage img = new PublicImage();
                    img.cover = dataPath1.get(i);
                    addImageAdapter.getList().add(i, img);
                }
                // Trace: start with [add], pick two images, remove gives [], insert gives [a,b],
                // count 2 < 4, so the list becomes [add,a,b]. The placeholder comes back only
                // while fewer than four items remain.
                if (addImageAdapter.getCount() < 4) {
                    addImageAdapter.getList().add(0, itemAdd);
                }
                // The list was changed directly through getList, so the grid has to be told to
                // redraw.
                addImageAdapter.notifyDataSetChanged();
            }
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_sure, R.id.ll_register_money,
            R.id.ll_vip_money, R.id.ll_diamand_money, R.id.cb_ali_tag, R.id.cb_card_tag, R.id.btn_lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewUtils.call(getActivity());
                break;
            // The two checkboxes are kept mutually exclusive by hand, and payType decides which
            // EditText supplies the account at submit time.
            case R.id.cb_ali_tag://支付宝 1
                payType = 1;
                cbAliTag.setChecked(true);
                cbCardTag.setChecked(false);
                break;
            case R.id.cb_card_tag://银行卡 2
                payType = 2;
                cbAliTag.setChecked(false);
                cbCardTag.setChecked(true);
                break;
            // Sets kind and shows exactly one of the three check icons.
            case R.id.ll_register_money://注册保证金 1=注册保证金
                kind = 1;
                ivRegisterMoney.setVisibility(View.VISIBLE);
                ivDiamandMoney.setVisibility(View.GONE);
                ivVipMoney.setVisibility(View.GONE);
                break;
            case R.id.ll_vip_money://vip 3
                kind = 3;
                ivRegisterMoney.setVisibility(View.GONE);
                ivDiamandMoney.setVisibility(View.GONE);
                ivVipMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_diamand_money://钻石 2
                kind = 2;
                ivRegisterMoney.setVisibility(View.GONE);
                ivDiamandMoney.setVisibility(View.VISIBLE);
                ivVipMoney.setVisibility(View.GONE);
                break;
            case R.id.btn_sure://申请退款
                // The account is read before validation, so zhanghao always comes from the
                // selected method even when the other field is filled.
                if (payType == 1) {
                    zhanghaoDialog = "支付宝：" + tvAliNum.getText().toString();
                    zhanghao = tvAliNum.getText().toString();
                } else {
                    zhanghaoDialog = "银行卡：" + tvCardNum.getText().toString();
                    zhanghao = tvCardNum.getText().toString();
                }

                // The checks run in order; the first one that fails shows a one-button dialog and
                // stops the submit.
                if (TextUtils.isEmpty(tvCashNum.getText())) {
                    DialogUtils.getInstance().showDialogOneButton(getActivity(), "退款金额不能为空", "知道了");
                    return;
                }
                if (dataPath1 == null || dataPath1.size() < 1) {
                    DialogUtils.getInstance().showDialogOneButton(getActivity(), "至少上传一张支付截图", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(tvContent.getText())) {
                    DialogUtils.getInstance().showDialogOneButton(getActivity(), "退款原因不能为空", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText())) {
                    DialogUtils.getInstance().showDialogOneButton(getActivity(), "姓名不能为空", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(zhanghao)) {
                    DialogUtils.getInstance().showDialogOneButton(getActivity(), "退款账号不能为空", "知道了");
                    return;
                }

                // The confirm button posts message 100 instead of uploading directly; the close
                // icon only dismisses the dialog.
                DialogUtils.getInstance().showDialogType_refound(this, "姓名：" + tvName.getText().toString(), zhanghaoDialog, new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_dialog_sure:
                                handler.sendEmptyMessage(100);
                                tDialog.dismiss();
                                break;

                            case R.id.iv_dialog_close:
                                tDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so both steps run there.
     * Message 100 starts the upload, and 101 follows once the upload callback has stored its
     * results.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://提交图片
                    ViewUtils.showprogress(getActivity());
                    uploadImage();
                    break;
                case 101://提交数据

                    addRefound();

                    break;
            }
        }
    };

    private void addRefound() {
        ViewUtils.showprogress(this, "正在提交数据");
        RefoundModel model = new RefoundModel();
        model.setBackContent(tvContent.getText().toString());
        model.setMoney(tvCashNum.getText().toString());
        // The model's kind receives payType (1 Alipay, 2 bank card), while setType below receives
        // kind.
        model.setKind(payType);
        // The mobile value is fixed at "2", and the same "2" is part of the signature string.
        model.setMobile("2");
        model.setContentNum(zhanghao);
        model.setName(tvName.getText().toString());

        // Copies up to three uploaded URLs into the three image slots in order; any other count
        // leaves every slot unset.
        switch (uploadFileInfos.size()) {
            case 3:
                model.setPayImage1(uploadFileInfos.get(0).getUrl());
                model.setPayImage2(uploadFileInfos.get(1).getUrl());
                model.setPayImage3(uploadFileInfos.get(2).getUrl());
                break;
            case 2:
                model.setPayImage1(uploadFileInfos.get(0).getUrl());
                model.setPayImage2(uploadFileInfos.get(1).getUrl());
                break;
            case 1:
                model.setPayImage1(uploadFileInfos.get(0).getUrl());
                break;
        }
        // The signature is the MD5 of name + user id + payType + account + amount + "2" + kind,
        // joined with no separators. For example, name "A", id 7, payType 1, account "x", amount
        // "50" and kind 3 give md5("A71x5023").
        model.setSign(Md5Util.md5(tvName.getText().toString() + userInfoBean.getAppUser().getId()
                + payType + zhanghao + tvCashNum.getText().toString()
                + "2" + kind));
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setType(kind);//1：注册保证金；2：钻石；3：会员；
        model.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.reFound(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                ViewUtils.showLog("refound error == >" + error.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                // Only status 200 counts as success, which shows a toast and closes the page;
                // anything else shows the message in a dialog.
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    showToast("提交成功");
                    finish();
                } else {
                    DialogUtils.getInstance().showDialogOneButton(ReFounActivity.this, "" + baseEntity.getMsg(), "知道了");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog that was shown at the start of addRefound.
                ViewUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    private void uploadImage() {
        // This local list hides the images field and holds only the values to upload.
        ArrayList<String> images = new ArrayList<>();
        List<PublicImage> list = addImageAdapter.getList();
        if (list != null) {
            ViewUtils.showLog("datesize==>" + list.size());
            for (int i = 0; i < list.size(); i++) {
                // Skips the placeholder and collects getUrl of every other item.
                if (!list.get(i).isAdd) {
                    images.add(list.get(i).getUrl());
                }
            }
        }


        UpLoadUtils.uploadImages(this, QinNiuYunUtil.RENZHEN, images, uploadFileInfos -> {
            // An empty result is treated as a failed upload: the progress dialog is dismissed, a
            // toast is shown and nothing is submitted.
            if (uploadFileInfos.size() == 0) {
                ViewUtils.dismissdialog();
                showToast("图片上传失败");
                return;
            }
            this.uploadFileInfos = uploadFileInfos;
            // The results are stored before the message is posted, so addRefound finds them
            // filled.
            handler.sendEmptyMessage(101);
        });

    }

    /**
     * Returns this activity wherever a context or activity argument is needed.
     */
    private ReFounActivity getActivity() {
        return this;
    }
}
