/*
 * Collects a complaint against a target given by id and name, with a reason chosen on another
 * screen, typed content and optional photos, and submits it. Jump starts the screen with those two
 * extras. initEvent reads them along with the logged-in user and asks for camera, storage and
 * phone-state permissions. Submit validates the reason and the content, then posts message 100 to
 * the handler. The handler either calls addComplaint directly or uploads the photos first and
 * posts 101 once the upload returns URLs. onActivityResult fills the reason and the photo paths
 * that this flow reads.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.AddComplaintModel;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 投诉
 */
public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_reason_type)
    TextView tvReasonType;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.gv_image)
    GridView gvImage;
    @BindView(R.id.tv_content)
    EditText tvContent;

    /**
     * Backs the grid; it starts holding only itemAdd, the placeholder cell flagged isAdd.
     */
    private List<PublicImage> images;
    private AddImageAdapter addImageAdapter;
    private PublicImage itemAdd;
    /**
     * Paths from the latest photo result only; when null or empty, submit skips uploading.
     */
    private ArrayList<String> dataPath1;
    private RxPermissions permissions;
    /**
     * Stays empty until a reason comes back, and the submit check rejects an empty reason.
     */
    private String reasonStr = "";
    /**
     * Results of the last upload, which addComplaint reads to fill the image fields.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;
    private UserInfoBean userInfoBean;
    private String targeId;
    private String targeName;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * The extra keys must match the ones initEvent reads back.
     */
    public static void Jump(Activity activity,String complaintId,String targetName){
        Intent intent = new Intent();
        intent.putExtra("targeId",complaintId);
        intent.putExtra("targeName",targetName);
        intent.setClass(activity,ComplaintActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {
        tvTab.setText("投诉");
        tvRight.setText("提交");

        itemAdd = new PublicImage();
        itemAdd.isAdd = true;
        images = new ArrayList<>();
        images.add(itemAdd);

        addImageAdapter = new AddImageAdapter(this, 1);
        addImageAdapter.setSize(4);
        gvImage.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);
    }

    @Override
    protected void initEvent() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        targeId = getIntent().getStringExtra("targeId");
        targeName = getIntent().getStringExtra("targeName");
        //请求权限
        permissions = new RxPermissions(this);
        // A denial only shows a toast; the screen stays usable.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("请打开权限才能上传照片哦");

                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_reason:
                Intent intent = new Intent(this, ComplaitReasonActivity.class);
                // Request code 10; onActivityResult matches the reply by result code 100, not by
                // this request code.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_right:
                // Both checks return before any progress dialog or upload starts.
                if (TextUtils.isEmpty(reasonStr)) {
                    showToast("投诉原因不能为空哦！");
                    return;
                }

                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }

                //上传照片
                handler.sendEmptyMessage(100);
                break;
        }

    }

    /**
     * Message 100 starts a submission; message 101 comes from the upload callback once URLs exist.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ViewUtils.showprogress(ComplaintActivity.this);

                    // dataPath1 only decides the branch; uploadImage itself reads every
                    // non-placeholder entry of the adapter's list.
                    if (dataPath1 == null || dataPath1.size() < 1) {
                        addComplaint();

                    } else {
                        uploadImage();
                    }
                    break;
                case 101:
                    //添加投诉
                    addComplaint();
                    break;
            }
        }
    };

    private void uploadImage() {

        ArrayList<String> strings = new ArrayList<>();
        List<PublicImage> imageBeans = addImageAdapter.getList();
        if (imageBeans != null) {
            for (int i = 0; i < imageBeans.size(); i++) {
                // Skips the placeholder so only real photos are uploaded.
                if (!imageBeans.get(i).isAdd) {
                    strings.add(imageBeans.get(i).getUrl());
                }
            }
        }

        UpLoadUtils.uploadImages(this, QinNiuYunUtil.ICON, strings, uploadList -> {

            // An empty result stops here without posting 101, so no complaint is sent.
            if (uploadList.size() == 0){
                return;
            }
            uploadFileInfos = uploadList;
            handler.sendEmptyMessage(101);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode rather than requestCode: the reason screen answers with 100 and a
        // "content" extra, and data must then be non-null.
        if (resultCode == 100) {
            reasonStr = data.getStringExtra("content");
            tvReasonType.setText(reasonStr);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    dataPath1 = new ArrayList<>();
                    // A single path is preferred; if it is empty or the literal text "null", the
                    // array form is used, which may itself be null.
                    if (!TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) && !"null".equals(TakePhotoActivity.getDataPath(data))) {
                        dataPath1.add(TakePhotoActivity.getDataPath(data));
                    } else {
                        dataPath1 = TakePhotoActivity.getDataPathArr(data);
                    }

                    if (dataPath1 != null && dataPath1.size() >= 1) {
                        // Drops the cell at index 0, where the placeholder is kept, then inserts
                        // the new photos at the front in order. For example, with the list [add]
                        // and two new paths, the removal gives [], the inserts give [p1, p2], and
                        // since the count is below 5 the placeholder goes back to index 0, giving
                        // [add, p1, p2].
                        addImageAdapter.remove(0);
                        for (int i = 0; i < dataPath1.size(); i++) {
                            PublicImage imageBean = new PublicImage();
                            imageBean.cover = dataPath1.get(i);
                            addImageAdapter.getList().add(i, imageBean);
                        }

                        if (addImageAdapter.getCount() < 5) {
                            addImageAdapter.getList().add(0, itemAdd);
                        }
                        addImageAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }

    /*
    添加投诉
     */
    private void addComplaint(){

        // Fills the request from the target extras, the typed content, device 0 and the stored
        // user's fields.
        AddComplaintModel model = new AddComplaintModel();
        model.setComplainedId(targeId);
        model.setComplainedName(targeName);
        model.setContent(tvContent.getText().toString());
        model.setDevice(0);

        if (uploadFileInfos != null){
            int count = uploadFileInfos.size();
            // Only counts 1 to 3 map to image fields, in upload order; any other count, including
            // 0 or 4, sets none.
            switch(count){
                case 1:
                    model.setImage1(uploadFileInfos.get(0).getUrl());
                    break;
                case 2:
                    model.setImage1(uploadFileInfos.get(0).getUrl());
                    model.setImage2(uploadFileInfos.get(1).getUrl());
                    break;
                case 3:
                    model.setImage1(uploadFileInfos.get(0).getUrl());
                    model.setImage2(uploadFileInfos.get(1).getUrl());
                    model.setImage3(uploadFileInfos.get(2).getUrl());
                    break;
            }
        }

        model.setInitiatorId(userInfoBean.getAppUser().getId());
        model.setInitiatorName(userInfoBean.getAppUser().getNick());
        model.setPhone(userInfoBean.getAppUser().getPhoneNum());
        model.setReason(reasonStr);
        // The sign is the MD5 of the initiator id followed by the target id, joined as one string.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+targeId));
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.addComplaint(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.dismissdialog();
                showToast("投诉失败，请检查网络后重试");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("complaint error==>"+e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 data) {
                super.onSuccess(data);
                ViewUtils.dismissdialog();
                // On status 200 a one-button dialog confirms the submission and its button
                // finishes the screen; otherwise the server message is shown and the screen stays
                // open.
                if (data!= null && data.getStatus() == 200){
                    DialogUtils.getInstance().showDialogOneButton(ComplaintActivity.this, "投诉已提交，请耐心等待审核结果", "知道了", new DialogUtils.OnclickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });

                }else{
                    showToast(""+ (data != null ? data.getMsg() : ""));
                }

            }
        });
    }
}
