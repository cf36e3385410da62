/*
 * Collects feedback text and photos and submits them. The text is restored from shared preferences
 * on start. When the user leaves with text entered, a dialog lets them save it or clear it. The
 * image grid starts with one add tile, and onActivityResult puts the picked photos in front of it.
 * Submit posts message 100, which shows progress and uploads the grid's photos. The upload
 * callback stores its results and posts message 101, which builds the request in setParm and sends
 * it. On success the saved text is cleared, the main screen opens and this one closes.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.FeedbakModel;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.adapter.AddImageAdapter;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.gv_image)
    GridView gvImage;
    private UserInfoBean userInfoBean;
    private PublicImage itemAdd;
    private AddImageAdapter addImageAdapter;
    private List<PublicImage> images;
    private RxPermissions permissions;
    private static final String DYNAMICPICKEY = "DYNAMICPICKEY";
    /**
     * This shared-preference key holds unsent feedback text between visits. eixt writes it, and a
     * successful submit resets it to an empty string.
     */
    private static final String CONTENTKEY = "FEEDCONTENTKEY";
    private List<UploadFileInfo<String>> uploadFileInfos;


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // setParm reads the id, token, nick and phone number from this user.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();

    }

    @Override
    protected void initView() {
        tvRight.setText("退款");
        tvTab.setText("建议反馈");
        // The text is restored only when the saved value is non-empty, so a cleared draft leaves
        // the field untouched.
        if (!TextUtils.isEmpty(SharePrefenceUtils.getString(FeedbackActivity.this, CONTENTKEY))) {
            tvContent.setText(SharePrefenceUtils.getString(FeedbackActivity.this, CONTENTKEY));
        }
        // The tile with isAdd set to true is the add tile. uploadImage skips it by that flag, and
        // onActivityResult puts it back at index 0.
        itemAdd = new PublicImage();
        itemAdd.isAdd = true;
        images = new ArrayList<>();
        images.add(itemAdd);

        addImageAdapter = new AddImageAdapter(this, 1);
        // A size of 6 matches the six image fields that setParm can fill.
        addImageAdapter.setSize(6);
        gvImage.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);

    }

    @Override
    protected void initEvent() {
        permissions = new RxPermissions(this);
        // A denied permission only shows a toast; the screen stays open and usable.
        permissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("请打开权限才能使用哦");

                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfeedback;
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The nested ifs pick the action by view id. Submit validates the input, back asks about
        // saving when there is text, and the right title text opens ReFounActivity.
        int id = view.getId();
        if (id != R.id.btn_submit) {
            if (id != R.id.iv_back) {
                if (id == R.id.tv_right) {
                    startNewActivity(ReFounActivity.class);
                }
            } else if (!TextUtils.isEmpty(tvContent.getText())) {
                eixt();
            } else {
                finish();
            }
        } else if (TextUtils.isEmpty(tvContent.getText())) {
            showToast("内容不能为空哦！");
        } else if (dataPath1 == null || dataPath1.size() < 1) {
            showToast("至少传一张图片哦！");
        } else {
            // The upload starts through the handler instead of a direct call; message 100 shows
            // progress and then uploads.
            handler.sendEmptyMessage(100);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the back icon: text present means the save prompt, no
        // text means a normal back.
        if (!TextUtils.isEmpty(tvContent.getText())) {
            eixt();
        } else {
            super.onBackPressed();
        }
    }

    private void eixt() {
        // The first listener discards the draft by storing an empty string, and the second stores
        // the current text. Both then close the screen.
        ViewUtils.showTwoButtonDialogNo(FeedbackActivity.this, true, "温馨提示", "是否保存编辑内容", "不保存", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefenceUtils.putString(FeedbackActivity.this, CONTENTKEY, "");
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefenceUtils.putString(FeedbackActivity.this, CONTENTKEY, tvContent.getText().toString());
                finish();
            }
        });
    }

    /**
     * This stays null until a picker result arrives, so submit refuses to continue before any
     * photo is picked.
     */
    ArrayList<String> dataPath1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    dataPath1 = new ArrayList<>();
                    // A single path from getDataPath is used first. An empty path, or the literal
                    // text "null", counts as absent, and then the multi-path array is used.
                    if (!TextUtils.isEmpty(TakePhotoActivity.getDataPath(data))
                            && !"null".equals(TakePhotoActivity.getDataPath(data))) {
                        dataPath1.add(TakePhotoActivity.getDataPath(data));
                    } else {
                        dataPath1 = TakePhotoActivity.getDataPathArr(data);
                    }
                    if (dataPath1 != null && dataPath1.size() >= 1) {
                        // The add tile is removed from index 0. The new photos are then inserted
                        // at indexes 0, 1, 2 and so on, in pick order, ahead of older entries.
                        addImageAdapter.remove(0);
                        for (int i = 0; i < dataPath1.size(); i++) {
                            PublicImage item = new PublicImage();
                            item.cover = dataPath1.get(i);
                            addImageAdapter.getList().add(i, item);
                        }
                        // The add tile goes back at index 0 only while getCount reports fewer than
                        // 7 entries.
                        if (addImageAdapter.getCount() < 7) {
                            addImageAdapter.getList().add(0, itemAdd);
                        }
                        addImageAdapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so both
     * steps run on that thread. Message 100 uploads the photos, and message 101 sends the request.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ViewUtils.showprogress(FeedbackActivity.this);
                    uploadImage();
                    break;
                case 101:
                    addDynamic();
                    break;

            }
        }
    };

    private void uploadImage() {

        ArrayList<String> strArr = new ArrayList<>();
        List<PublicImage> list = addImageAdapter.getList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The URL of every tile whose isAdd is false is collected, so the add tile is
                // never uploaded.
                if (!list.get(i).isAdd) {
                    strArr.add(list.get(i).getUrl());
                }
            }
        }

        UpLoadUtils.uploadImages(FeedbackActivity.this, QinNiuYunUtil.ICON, strArr, uploadFileInfos -> {
            // An empty result only closes the progress dialog. Nothing is sent, no message is
            // shown, and the screen stays open.
            if (uploadFileInfos.size() == 0) {
                ViewUtils.dismissdialog();
                return;
            }
            // The results are kept for setParm, and sending moves to message 101 on the handler's
            // thread instead of running inside this callback.
            FeedbackActivity.this.uploadFileInfos = uploadFileInfos;
            handler.sendEmptyMessage(101);
        });


    }


    private FeedbakModel setParm() {
        FeedbakModel baseModel = new FeedbakModel();
        // The sign is the MD5 of the user id alone. Account cancellation, by contrast, appends the
        // password before hashing.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setContent(tvContent.getText().toString());
        baseModel.setInitiatorId(userInfoBean.getAppUser().getId());
        baseModel.setInitiatorName(userInfoBean.getAppUser().getNick());
        baseModel.setPhone(userInfoBean.getAppUser().getPhoneNum());
        // Upload results fill image1 upward in upload order, one per field, for counts from 1 to
        // 6. With 3 results, image1 to image3 are set and image4 to image6 stay unset. Any other
        // count sets no image field.
        switch (uploadFileInfos.size()) {
            case 1:
                baseModel.setImage1(uploadFileInfos.get(0).getUrl());
                break;
            case 2:
                baseModel.setImage1(uploadFileInfos.get(0).getUrl());
                baseModel.setImage2(uploadFileInfos.get(1).getUrl());
                break;
            case 3:

                baseModel.setImage1(uploadFileInfos.get(0).getUrl());
                baseModel.setImage2(uploadFileInfos.get(1).getUrl());
                baseModel.setImage3(uploadFileInfos.get(2).getUrl());
                break;
            case 4:

                baseModel.setImage1(uploadFileInfos.get(0).getUrl());
                baseModel.setImage2(uploadFileInfos.get(1).getUrl());
                baseModel.setImage3(uploadFileInfos.get(2).getUrl());
                baseModel.setImage4(uploadFileInfos.get(3).getUrl());
                break;
            case 5:
                baseModel.setImage1(uploadFileInfos.get(0).getUrl());
                baseModel.setImage2(uploadFileInfos.get(1).getUrl());
                baseModel.setImage3(uploadFileInfos.get(2).getUrl());
                baseModel.setImage4(uploadFileInfos.get(3).getUrl());
                baseModel.setImage5(uploadFileInfos.get(4).getUrl());
                break;
            case 6:
                baseModel.setImage1(uploadFileInfos.get(0).getUrl());
                baseModel.setImage2(uploadFileInfos.get(1).getUrl());
                baseModel.setImage3(uploadFileInfos.get(2).getUrl());
                baseModel.setImage4(uploadFileInfos.get(3).getUrl());
                baseModel.setImage5(uploadFileInfos.get(4).getUrl());
                baseModel.setImage6(uploadFileInfos.get(5).getUrl());
                break;

        }
        return baseModel;
    }

    private void addDynamic() {
        // The raw ApiCallBack type passes the entity in as an Object, so it is cast to BaseEntity1
        // below.
        ApiRequest.addFeedback(setParm(), new ApiCallBack() {

            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                BaseEntity1 baseEntity1 = (BaseEntity1) entity;
                // Success needs both a non-null entity and status 200. Only then is the draft
                // cleared and the screen closed.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    startNewActivity(MainActivity.class);
                    showToast("提交成功");
                    SharePrefenceUtils.putString(FeedbackActivity.this, CONTENTKEY, "");

                    finish();
                } else {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast(baseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure is only logged. The progress dialog is closed in onComplete, not here.
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This closes the progress dialog that message 100 opened before the upload.
                ViewUtils.dismissdialog();
            }
        });
    }


}
