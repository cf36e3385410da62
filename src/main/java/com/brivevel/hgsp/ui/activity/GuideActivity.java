/*
 * Shows a three-page image guide with a row of dot indicators, and leaves for a login screen
 * either from the button or from one more swipe on the last page. onCreate builds the dot views
 * and the page views from the same drawable array, so both arrays have the same length, and hands
 * the page views to MyAdapter. The activity listens to its own ViewPager. onPageSelected moves the
 * highlighted dot, and onPageScrollStateChanged counts idle stops on the last page to decide when
 * to call goHome. goHome records that the guide has been seen and picks the next screen from the
 * global config.
 */
package com.brivevel.hgsp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.btn_guide)
    Button btnGuide;
    // 图片封装为一个数组
    private int[] imgIdArray;
    // 将点点加入到ViewGroup中
    private ImageView[] tips;

    // 装ImageView数组
    private ImageView[] mImageViews;
    // ViewPager
    private ViewPager viewPager;
    /**
     * Counts idle stops on the last page since the most recent settle; once it goes above 1, an
     * idle state calls goHome.
     */
    private int lastIntoCount;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_viewpager_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views are looked up right after super.onCreate, so they must already be in the
        // content view by then.
        ViewGroup group = findViewById(R.id.viewGroup);
        viewPager = findViewById(R.id.viewPager);
        // 载入图片
        imgIdArray = new int[]{R.drawable.ad_one, R.drawable.ad_two, R.drawable.ad_there};
        // 将点点加入到ViewGroup中
        tips = new ImageView[imgIdArray.length];
        // Creates one 15x15 pixel dot per image with 10 pixel margins. Dot 0 starts with point2
        // because the pager opens on page 0; the rest use point1.
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(layoutParams);

            tips[i] = imageView;
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.point2);
            } else {
                tips[i].setBackgroundResource(R.drawable.point1);
            }
            group.addView(imageView);
        }
        // 将图片装载到数组中
        mImageViews = new ImageView[imgIdArray.length];
        // Page views are built once; MyAdapter adds and removes these same instances instead of
        // creating new ones.
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            mImageViews[i] = imageView;
            imageView.setBackgroundResource(imgIdArray[i]);
        }
        // 设置Adapter
        viewPager.setAdapter(new MyAdapter());
        // 设置监听，主要是设置点点的背景
        viewPager.setOnPageChangeListener(this);

        ViewUtils.showLog("this===>");
        // 申请定位、存储、电话状态和相机权限
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    // The grant result is ignored, so the guide behaves the same whether or not
                    // the permissions are granted.
                    @Override
                    public void accept(Boolean grant) throws Exception {

                    }
                });


    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Calls the same goHome that the extra swipe on the last page uses.
     */
    @OnClick(R.id.btn_guide)
    public void onClick() {
        goHome();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Trace: swiping onto the last page goes dragging, settling (count reset to 0), then idle
        // on the last page (count 1). A further drag there that returns to idle without settling
        // raises the count to 2, which passes the check below and calls goHome. Any settle resets
        // the count.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                lastIntoCount = 0;
            }
        } else {// 0 停止滑动
            if (viewPager.getCurrentItem() == mImageViews.length - 1) {
                lastIntoCount++;
            }

        }
        if (lastIntoCount > 1) {
            // 滑到最后一页再一滑动就跳转了
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                goHome();
            }
        }
    }

    // 去主页
    private void goHome() {
        // The first_open flag is written before the switch, so it is stored even in the default
        // case that starts no screen.
        SharePrefenceUtils.putInt(this, "first_open", 1);
        if (Global.getGlobalConfig() != null) {
            // Register types 1 and 3 open LoginSelecteActivity and 2 opens NewLoginActivity; any
            // other value starts nothing and leaves this activity open.
            switch (Global.getGlobalConfig().getRegisterType()) {
                case 1:
                    Intent intentProtcol = new Intent(this, LoginSelecteActivity.class);
                    intentProtcol.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intentProtcol);
                    finish();
                    break;
                case 2:
                    Intent intentProtcol2 = new Intent(this, NewLoginActivity.class);
                    intentProtcol2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intentProtcol2);
                    finish();
                    break;
                case 3:
                    Intent intentProtcol3 = new Intent(this, LoginSelecteActivity.class);
                    intentProtcol3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intentProtcol3);
                    finish();
                    break;
                default:
                    break;
            }

        } else {
            // Without a loaded global config the guide goes to NewLoginActivity.
            Intent intentProtcol = new Intent(this, NewLoginActivity.class);
            intentProtcol.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intentProtcol);
            finish();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The modulo keeps the dot index in 0..2. With getCount equal to the image count, position is
     * already in that range.
     */
    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        setImageBackground(position % mImageViews.length);
    }

    /**
     * Loops over the page count but indexes tips. Both arrays were sized from imgIdArray, so the
     * indices match. Only the dot at selectItems gets point2.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < mImageViews.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.point2);
            } else {
                tips[i].setBackgroundResource(R.drawable.point1);
            }
        }
    }

    /**
     * getCount is the image count, so positions run 0..2 and the modulo in destroyItem leaves the
     * index unchanged.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.length;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
        }

        /**
         * 载入当前position对应的图片
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mImageViews[position]);
            return mImageViews[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

    }

}
