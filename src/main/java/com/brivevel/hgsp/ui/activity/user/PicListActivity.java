/*
 * Shows the signed-in user's photo album as two grids, a public one (server type 1) and a private
 * one (server type 3), each capped at 12 photos, and lets the user add, replace and delete photos.
 * getPic fetches the album and posts it through handler message 100 to setDataAdapter.
 * setDataAdapter rebuilds both adapters and puts an add tile at position 0 while there are fewer
 * than 12 items. Picked images come back in onActivityResult, are shown as previews by
 * getPicForLocal and sent to storage by uploadImage, then upLoadPics registers them with the
 * server after handler message 101. Long-press callbacks store a target index and grid; the
 * onDelete and inSerte broadcasts act on that stored selection, either deleting it or marking the
 * next upload as its replacement.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PicBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.UploadPicMode;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.adapter.AddImageAdapter;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyNoScorollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PicListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.gv_image)
    MyNoScorollGridView gvImage;
    @BindView(R.id.tv_privet_num)
    TextView tvPrivetNum;
    @BindView(R.id.gv_image_privte)
    MyNoScorollGridView gvImagePrivte;
    @BindView(R.id.tv_discript_pic)
    TextView tvDiscriptPic;
    @BindView(R.id.tv_pic_privte_title)
    LinearLayout tvPicPrivteTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UserInfoBean userInfoBean;
    private myDeleteReceiver receiver;
    /**
     * One shared add-tile object used at position 0 of both adapter lists; deletePic compares
     * against it by reference to tell whether grid positions are shifted by one.
     */
    private PublicImage itemAdd;
    private List<PublicImage> images;
    private AddImageAdapter addImageAdapter;
    /**
     * Server photos split by type in setDataAdapter; their indexes are grid positions minus the
     * add tile when it is present.
     */
    private List<PicBean> picBeanList_privte;
    private List<PicBean> picBeanList_public;
    private AddImageAdapter addImageAdapter_pay;
    private List<PublicImage> images_pay;
    /**
     * Result of the last storage upload, kept here so setParm can read it later when the handler
     * processes message 101.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;
    private RxPermissions permissions;
    /**
     * pic_index and pic_index_pay are list indexes of the last long-pressed public and private
     * photo; pic_type is the value from the last long-press callback, where 1 selects the public
     * list and anything else the private one.
     */
    private int pic_index = 0, pic_index_pay = 0, pic_type = 1;
    /**
     * Set by the inSerte broadcast; while true, a successful upload deletes the stored selection
     * instead of only refreshing, which turns the upload into a replacement. A cancelled pick, a
     * failed upload or a finished replacement clears it.
     */
    private boolean isSelectPic = false;


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_piclist;
    }

    @Override
    protected void initView() {
        tvTab.setText("相册");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        picBeanList_privte = new ArrayList<>();
        picBeanList_public = new ArrayList<>();
        itemAdd = new PublicImage();
        itemAdd.isAdd = true;
        // Both grids start with only the add tile, so an empty album still offers adding.
        images = new ArrayList<>();
        images.add(itemAdd);
        addImageAdapter = new AddImageAdapter(this, 1, 2);
        addImageAdapter.setSize(12);
        gvImage.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);
        images_pay = new ArrayList<>();
        images_pay.add(itemAdd);
        addImageAdapter_pay = new AddImageAdapter(this, 2, 2);
        addImageAdapter_pay.setSize(12);
        gvImagePrivte.setAdapter(addImageAdapter_pay);
        addImageAdapter_pay.setData(images_pay);
        // When the user's sex value is 1, the private section is hidden and the hint text is
        // changed.
        if (userInfoBean.getAppUser().getSex() == 1) {
            tvPicPrivteTitle.setVisibility(View.GONE);
            gvImagePrivte.setVisibility(View.GONE);
            tvDiscriptPic.setText("长按更换照片");
        }
        addImageAdapter.setLongClickListhener((pic_index, pic_type) -> {
            ViewUtils.showLog("index===>" + pic_index);
            // The add tile sits at position 0 only while there are fewer than 12 photos, so grid
            // positions are shifted by one. For example, with 5 photos a long-press at position 3
            // maps to list index 2; with 12 photos positions equal indexes.
            if (picBeanList_public.size() == 12) {
                this.pic_index = pic_index;
            } else {
                this.pic_index = pic_index - 1;
            }
            this.pic_type = pic_type;
        });
        addImageAdapter_pay.setLongClickListhener((pic_index_pay, pic_type) -> {
            if (picBeanList_privte.size() == 12) {
                this.pic_index_pay = pic_index_pay;
            } else {
                this.pic_index_pay = pic_index_pay - 1;
            }
            this.pic_type = pic_type;
        });
    }

    @Override
    protected void initEvent() {
        permissions = new RxPermissions(this);
        // A denied permission only shows a toast; loading and the rest of setup continue anyway.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE).subscribe(
                granted -> {
                    if (!granted) {
                        showToast("请打开权限才能上传照片哦");
                    }
                });
        getPic();
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh re-fetches the whole album; paging is off because the album is loaded in
        // one request.
        refreshLayout.setOnRefreshListener(refreshLayout -> getPic());
        // Below VIP state 2 the private adapter is given add mode 2 and an empty add listener.
        if (userInfoBean.getAppUser().getVipState() < 2) {
            addImageAdapter_pay.setIsAddlisthener(2);
            addImageAdapter_pay.setAddListhener(() -> {
            });
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("onDelete");
        intentFilter.addAction("inSerte");
        receiver = new PicListActivity.myDeleteReceiver();
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent; without it the receiver would outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    /**
     * Handles the two actions that act on the current long-press selection: onDelete deletes it at
     * once, and inSerte marks the next upload as its replacement.
     */
    class myDeleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("onDelete")) {
                // Uses the index stored by the last long-press, so a long-press must come before
                // this broadcast for the index to refer to the intended photo.
                if (pic_type == 1) {
                    deletePic(picBeanList_public.get(pic_index).getId(), addImageAdapter, pic_index);
                } else {
                    deletePic(picBeanList_privte.get(pic_index_pay).getId(), addImageAdapter_pay, pic_index_pay);
                }

            } else if (intent.getAction().equals("inSerte")) {
                isSelectPic = true;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The right icon is bound but has no action.
            case R.id.iv_right:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> localPics;
        // Request code 1 is the public grid and uploads with type 1; request code 2 is the private
        // grid and uploads with type 3. These are the same type values setDataAdapter uses to
        // split the album.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    localPics = getPicForLocal(addImageAdapter, data);
                    uploadImage(localPics, 1);
                    break;
                case 2:
                    ViewUtils.showLog("is pay");
                    localPics = getPicForLocal(addImageAdapter_pay, data);
                    uploadImage(localPics, 3);
                    break;
            }
        } else {
            // A cancelled pick clears the replace flag, so a later upload is a plain add.
            isSelectPic = false;
        }
    }

    private ArrayList<String> getPicForLocal(AddImageAdapter adapter, Intent data) {
        ArrayList<String> mSelectPath = new ArrayList<>();

        // A camera capture gives one path. Empty text and the literal text "null" are rejected
        // before falling back to the multi-select array.
        if (!TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) && !"null".equals(TakePhotoActivity.getDataPath(data))) {//如果拍照成功了
            mSelectPath.add(TakePhotoActivity.getDataPath(data));
        } else {//否则读取多选的图片路径
            mSelectPath = TakePhotoActivity.getDataPathArr(data);
        }
        // Returns null when nothing was picked, which uploadImage turns into a toast; the adapter
        // is left unchanged in that case.
        if (mSelectPath == null || mSelectPath.size() < 1) return null;
        // Expects the add tile at position 0. The tile is removed, previews with pic_type 0 are
        // inserted at the front in pick order, and the tile is added back only if the count is
        // still below 12.
        adapter.remove(0);
        for (int i = 0; i < mSelectPath.size(); i++) {
            PublicImage publicImage = new PublicImage();
            publicImage.cover = mSelectPath.get(i);
            publicImage.setPic_type(0);
            adapter.getList().add(i, publicImage);
        }
        if (adapter.getCount() < 12) {
            adapter.getList().add(0, itemAdd);
        }
        adapter.notifyDataSetChanged();
        return mSelectPath;
    }

    private void uploadImage(ArrayList<String> localImages, int type) {
        if (localImages == null) {
            showToast("请选择相册或拍照");
            return;
        }

        // The callback passes the results through handler message 101 with the upload type in
        // arg1, so the server registration runs on the handler's thread.
        UpLoadUtils.uploadImages(this, QinNiuYunUtil.ALBUM, localImages, infos -> {
            // If no file uploaded, only the dialog is dismissed and the server call is skipped.
            if (infos.size() == 0) {
                ViewUtils.dismissdialog();
                return;
            }
            ViewUtils.dismissdialog();
            uploadFileInfos = infos;
            Message message = new Message();
            message.arg1 = type;
            message.what = 101;
            handler.sendMessage(message);
        });
    }

    private void getPic() {
        // The sign is the MD5 of the user id alone.
        ApiRequest.getPics(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        BaseEntity1 baseEntity1 = (BaseEntity1) o;
                        // Only status 200 passes data on; other statuses show the server message,
                        // and a null response is ignored.
                        if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = baseEntity1.getData();
                            message.what = 100;
                            handler.sendMessage(message);
                        } else if (baseEntity1 != null) {
                            ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                            showToast(baseEntity1.getMsg() + "");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewUtils.dismissdialog();
                        // Ends the refresh spinner whether the request succeeded or failed; the
                        // null check covers views already cleared by unbinding.
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Bound to the looper of the thread that builds the activity, so network callbacks reach the
     * views through it. Message 100 carries the album list in obj; message 101 carries the upload
     * type in arg1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<PicBean> list = (List<PicBean>) msg.obj;
                    setDataAdapter(list);//设置相册
                    break;
                case 101:
                    upLoadPics(msg.arg1);
                    break;
            }
        }
    };

    private void setDataAdapter(List<PicBean> list) {
        // A null or empty list returns before anything is cleared, so the previous lists, counters
        // and grids stay as they were.
        if (list == null || list.size() < 1) return;
        picBeanList_public.clear();
        picBeanList_privte.clear();
        for (int i = 0; i < list.size(); i++) {
            // Photos with types other than 1 and 3 are dropped.
            if (list.get(i).getType() == 1) {
                picBeanList_public.add(list.get(i));
            } else if (list.get(i).getType() == 3) {
                picBeanList_privte.add(list.get(i));
            }
        }

        tvOpenNum.setText(picBeanList_public.size() + "/12张");
        // The private counter is only updated when there is at least one private photo.
        if (picBeanList_privte != null && picBeanList_privte.size() > 0)
            tvPrivetNum.setText(picBeanList_privte.size() + "/12张");

        if (picBeanList_public.size() > 0) {
            // Removes the old add tile before setData replaces the list, then adds the tile back
            // only below 12. With 12 public photos there is no tile, which matches the index rule
            // in the long-press callback.
            addImageAdapter.remove(0);
            List<PublicImage> images = new ArrayList<>();
            for (int i = 0; i < picBeanList_public.size(); i++) {
                PublicImage publicImage = new PublicImage();
                publicImage.cover = picBeanList_public.get(i).getPhoto();
                publicImage.setPic_type(picBeanList_public.get(i).getPhotoState());
                images.add(publicImage);
            }
            addImageAdapter.setData(images);
            if (addImageAdapter.getCount() < 12) {
                addImageAdapter.getList().add(0, itemAdd);
            }
            addImageAdapter.notifyDataSetChanged();
        }


        if (picBeanList_privte.size() > 0) {
            addImageAdapter_pay.remove(0);
            List<PublicImage> images_privte = new ArrayList<>();
            for (int j = 0; j < picBeanList_privte.size(); j++) {
                PublicImage publicImage = new PublicImage();
                publicImage.cover = picBeanList_privte.get(j).getPhoto();
                publicImage.setPic_type(picBeanList_privte.get(j).getPhotoState());
                images_privte.add(publicImage);
            }
            addImageAdapter_pay.setData(images_privte);
            if (addImageAdapter_pay.getCount() < 12) {
                addImageAdapter_pay.getList().add(0, itemAdd);
            }
            addImageAdapter_pay.notifyDataSetChanged();
        }
    }

    private UploadPicMode setParm(int type) {
        UploadPicMode uploadPicMode = new UploadPicMode();
        // The sign is the MD5 of the user id followed by the file count; for example, id "42" with
        // 3 files hashes "423".
        uploadPicMode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + uploadFileInfos.size()));
        uploadPicMode.setToken(userInfoBean.getAppUser().getToken());
        uploadPicMode.setUserId(userInfoBean.getAppUser().getId());
        List<UploadPicMode.AlbumsBean> list = new ArrayList<>();
        for (int i = 0; i < uploadFileInfos.size(); i++) {
            UploadPicMode.AlbumsBean albumsBean = new UploadPicMode.AlbumsBean();
            albumsBean.setPhotoAddr(uploadFileInfos.get(i).getUrl());
            albumsBean.setPhotoBucket(uploadFileInfos.get(i).getBucket());
            albumsBean.setPhotoKey(uploadFileInfos.get(i).getKey());
            // Every entry in one request gets the same type, so one batch always goes to one grid.
            albumsBean.setType(type);
            list.add(albumsBean);
        }
        uploadPicMode.setAlbums(list);
        return uploadPicMode;
    }

    private void upLoadPics(int type) {
        ViewUtils.showLog("type == >" + type);
        ApiRequest.uploadPics(setParm(type), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                // Reloading after a failure replaces the local previews with the server's actual
                // album.
                isSelectPic = false;
                getPic();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity1 = (BaseEntity1) o;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // For a replacement, the old selection is deleted next; deletePic then shows
                    // the toast and reloads.
                    if (isSelectPic) {
                        if (pic_type == 1) {
                            deletePic(picBeanList_public.get(pic_index).getId(), addImageAdapter, pic_index);
                        } else {
                            deletePic(picBeanList_privte.get(pic_index_pay).getId(), addImageAdapter_pay, pic_index_pay);
                        }
                    } else {
                        showToast("图片上传成功");
                        getPic();
                    }

                } else if (baseEntity1 != null) {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast(baseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    private void deletePic(String pid, AddImageAdapter addImageAdapter, int index) {
        BaseModel intdentity = new BaseModel();
        intdentity.setId(pid);
        // The sign is the MD5 of the user id followed by the photo id.
        intdentity.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + pid));
        intdentity.setToken(userInfoBean.getAppUser().getToken());
        intdentity.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.deletePic(intdentity, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity1 = (BaseEntity1) o;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // After a replacement only the flag is cleared, because getPic below redraws
                    // the grid from the server.
                    if (isSelectPic) {
                        showToast("替换成功");
                        isSelectPic = false;
                    } else {
                        showToast("删除成功");
                        // The local removal adjusts for the add tile; with the tile at position 0,
                        // list index 2 is grid position 3.
                        addImageAdapter.remove(addImageAdapter.getList().get(0) == itemAdd ? index + 1 : index);
                    }
                    getPic();
                } else if (baseEntity1 != null) {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast(baseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }
}
