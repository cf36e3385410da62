/*
 * Shows a list of image URLs full screen in a ViewPager, one PhotoView per page, opening at a
 * chosen index and keeping an n/total counter in step with swipes. startActivity turns IBanner
 * items into URL strings and passes them and the start index as extras. initView reads the list
 * back, and initEvent, which relies on that list, builds the pager, so initView must run first.
 * Tapping a photo closes the screen.
 */
package com.brivevel.hgsp.myimageselecte;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.myimageselecte.myinterface.IBanner;
import com.brivevel.mylibrary.image.LoadImage;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photos: swipe between them, pinch to zoom, tap to close. Shows "n/total".
 */
public class PhotoViewActivity extends BaseActivity {
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_POSITION = "position";

    private ViewPager viewPager;
    private TextView tvIndex;
    private ArrayList<String> urls;

    /**
     * Only getUrl of each item is used; iterating a null images list throws.
     */
    public static void startActivity(Context context, int position, List<IBanner> images) {
        ArrayList<String> urls = new ArrayList<>();
        for (IBanner image : images) {
            urls.add(image.getUrl());
        }
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        // The platform rejects starting an activity from a non-activity context without NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        tvIndex = findViewById(R.id.tv_index);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra becomes an empty list, so the pager shows no pages and the counter stays
        // blank.
        if (urls == null) {
            urls = new ArrayList<>();
        }
    }

    @Override
    protected void initEvent() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new PhotoView; views are not reused, and destroyItem only
                // removes them.
                PhotoView photoView = new PhotoView(PhotoViewActivity.this);
                LoadImage.getInstance().load_big(PhotoViewActivity.this, photoView, urls.get(position));
                photoView.setOnPhotoTapListener((view, x, y) -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the requested index to the list: with 5 urls, 7 becomes 4 and -2 becomes 0; with
        // no urls, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), urls.size() - 1));
        viewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows the position plus one, so page 0 of 3 reads 1/3; the text is blank when there are
        // no urls.
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
