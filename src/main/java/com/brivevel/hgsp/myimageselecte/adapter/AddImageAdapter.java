/*
 * Drives a grid of image thumbnails in which the user adds, removes and previews pictures, with an
 * optional camera entry at position 0. The base adapter gets a holder from getHolder, calls
 * bindViews on the inflated item_image_add view and bindData for each row. The mode in isShow
 * decides which overlays show and whether long-press is active. Tapping the camera entry opens
 * TakePhotoActivity for multi-select up to size, tapping a picture opens PhotoViewActivity, and
 * the delete badge removes the item from the adapter's list. Callers hear of these events through
 * three optional listener interfaces.
 */
package com.brivevel.hgsp.myimageselecte.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.myimageselecte.PhotoViewActivity;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.cache.CacheManager;
import com.brivevel.hgsp.myimageselecte.myinterface.IBanner;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.image.LoadImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片添加删除适配器
 */
public class AddImageAdapter extends BaseSimpleAdapter<PublicImage> {
    /**
     * Maximum number of pictures. It is checked before opening the picker and passed to it as the
     * selection limit.
     */
    private int size = 4;//默认四张
    /**
     * Display mode: 1 shows the delete badge; 2 hides it, shows the review-state label and enables
     * long-press; 3 hides both badge and label.
     */
    private int isShow = 1;//是否可删除
    private int isAddlisthener = 1;
    private int width_Img, height_Img;
    private OnItemDeleteListhener deleteListhener;
    private OnItemAddListhener addListhener;
    private OnLongClickListhener longClickListhener;
    /**
     * Passed unchanged to TakePhotoActivity and the long-click listener, so the caller can tell
     * which grid a result or event belongs to.
     */
    private int requestCode;

    public AddImageAdapter(Context context, int requestCode) {
        super(context);
        this.requestCode = requestCode;
    }

    /**
     * Same as the two-argument constructor, but also sets the display mode (see isShow).
     */
    public AddImageAdapter(Context context, int requestCode, int isShow) {
        super(context);
        this.requestCode = requestCode;
        this.isShow = isShow;
    }

    public void setIsAddlisthener(int isAddlisthener) {
        this.isAddlisthener = isAddlisthener;
    }

    public void setAddListhener(OnItemAddListhener addListhener) {
        this.addListhener = addListhener;
    }

    public void setDeleteListhener(OnItemDeleteListhener deleteListhener) {
        this.deleteListhener = deleteListhener;
    }

    public void setLongClickListhener(OnLongClickListhener longClickListhener) {
        this.longClickListhener = longClickListhener;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    protected BaseHolder<PublicImage> getHolder() {
        // The holder's view fields are shared by bindViews and bindData, so visibility set in
        // bindViews can later be overridden per row.
        return new BaseHolder<PublicImage>() {
            ImageView img;
            ImageView img_delet;
            TextView tv_pic_state;//图片的审核状态

            @Override
            public void bindViews(View view) {
                img = view.findViewById(R.id.img);
                img_delet = view.findViewById(R.id.iv_delet);
                tv_pic_state = view.findViewById(R.id.tv_pic_state);
                // Only the mode-1 branch hides the state label here; in modes 2 and 3 bindData
                // decides the label per item.
                if (isShow == 1) {
                    img_delet.setVisibility(View.VISIBLE);
                    tv_pic_state.setVisibility(View.GONE);
                } else if (isShow == 2) {
                    img_delet.setVisibility(View.GONE);
                } else if (isShow == 3) {
                    img_delet.setVisibility(View.GONE);
                }
            }

            @Override
            public void bindData(final PublicImage item, final int position) {
                // The camera entry is recognised only at position 0 with isAdd set. It shows the
                // camera icon with no badge or label.
                if (position == 0 && item.isAdd) {
                    img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    img.setImageResource(R.mipmap.btn_camera);
                    img_delet.setVisibility(View.GONE);
                    tv_pic_state.setVisibility(View.GONE);
                } else {
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // In mode 2, pic_type selects the label: 0 shows "under review", 1 hides it, 2
                    // shows "rejected", and any other value leaves the label as it was.
                    if (isShow == 2) {
                        switch (item.getPic_type()) {
                            case 0:// 0、待审核
                                tv_pic_state.setText("审核中");
                                tv_pic_state.setBackgroundColor(Color.parseColor("#8678FE"));
                                tv_pic_state.setVisibility(View.VISIBLE);
                                break;
                            case 1:// 1 审核通过，不显示
                                tv_pic_state.setVisibility(View.GONE);
                                break;
                            case 2:// 2 审核拒绝
                                tv_pic_state.setText("审核未通过");
                                tv_pic_state.setBackgroundColor(Color.parseColor("#E22B60"));
                                tv_pic_state.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    } else if (isShow == 3) {
                        tv_pic_state.setVisibility(View.GONE);
                    } else {
                        tv_pic_state.setVisibility(View.GONE);
                        img_delet.setVisibility(View.VISIBLE);
                    }
                    // A cover starting with "http" goes to LoadImage; any other cover is treated
                    // as a local file path and shown through a file URI; an empty cover falls back
                    // to a drawable resource id if it is positive.
                    if (!TextUtils.isEmpty(item.cover)) {
                        if (item.cover.startsWith("http")) {
                            LoadImage.getInstance().load(context, img, item.cover);
                        } else {
                            ImageLoader.getInstance().displayImage(Uri.fromFile(new File(item.cover)).toString(), img,
                                    CacheManager.getLocalDisplayerOptions4Upload());
                        }
                    } else {
                        if (item.getResource() > 0) {
                            ImageLoader.getInstance().displayImage("drawable://" + item.getResource(), img,
                                    CacheManager.getLocalDisplayerOptions4Upload());
                        }
                    }
                }

                img_delet.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The item is removed and the grid refreshed before the listener runs, so
                        // the listener receives the old position of an item that is already gone.
                        remove(position);
                        AddImageAdapter.this.notifyDataSetChanged();
                        if (deleteListhener != null) {
                            deleteListhener.delete(position);
                        }
                    }
                });
                // Long-press is wired only in mode 2.
                if (isShow == 2) {
                    img.setOnLongClickListener(v -> {
                        ViewUtils.showLog("position===>" + position);
                        if (longClickListhener != null) {
                            longClickListhener.onLongClick(position, requestCode);
                        }
                        // Returning false for the camera entry lets Android also deliver the
                        // normal click after the long-press.
                        if (position != 0 && !item.isAdd) {
                            TakePhotoActivity.startActivityForMorePhoto((Activity) context, requestCode, false, false, getCount() - 1, size, true);
                            return true;
                        }
                        return false;
                    });
                }
                img.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The add listener is told about every tap, on the camera entry as well as
                        // on pictures.
                        if (addListhener != null) {
                            addListhener.addClick();
                        }
                        // 跳转至图片选择器
                        if (position == 0 && item.isAdd) {
                            // The count includes the camera entry, so with size 4 a count of 5
                            // means four pictures are already present and only the toast is shown.
                            if (getCount() == size + 1) {
                                Utils.showToast(context, "最多选择" + size + "张哦");
                                return;
                            }
                            // 多图选择，回传
                            TakePhotoActivity.startActivityForMorePhoto((Activity) context, requestCode, false, true, getCount() - 1, size);
                        } else {
                            // The preview gets only items with a non-empty URL, which drops the
                            // camera entry.
                            List<IBanner> data2 = new ArrayList<>();
                            for (IBanner iBanner : getList()) {
                                if (!TextUtils.isEmpty(iBanner.getUrl())) {
                                    data2.add(iBanner);
                                }
                            }
                            // If nothing was dropped there is no camera entry and the position
                            // maps directly; otherwise the camera entry took slot 0, so position 2
                            // becomes index 1 in data2.
                            if (data2.size() == list.size()) {
                                // 图片预览
                                PhotoViewActivity.startActivity(context, position, data2);
                            } else {
                                PhotoViewActivity.startActivity(context, position - 1, data2);
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_image_add;
    }

    public interface OnItemDeleteListhener {
        public void delete(int position);
    }

    public interface OnItemAddListhener {
        public void addClick();
    }

    public interface OnLongClickListhener {
        public void onLongClick(int position, int requestCode);
    }
}
