/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a ViewPager of pages made by a
 * CBViewHolderCreator from a data list, with a row of indicator dots, optional looping (swiping and
 * turning wrap around), timed turning and page taps reported by data position.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's banner, which pauses timed turning while a finger is down and resumes it on
 * release, this stub keeps turning during touches. Its only way to stop turning is detaching the
 * view.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign { CENTER_HORIZONTAL }

    /** Copies of the data list laid end to end when looping, so swipes can go on both ways. */
    private static final int LOOP_COPIES = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CBViewHolderCreator creator;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private boolean canLoop = true;
    private long turningTime;
    private OnItemClickListener itemClickListener;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    /**
     * The library redraws the dots from the new list here. This stub keeps the dots made by the
     * last setPageIndicator call, so calling setPages again with a list of another size leaves a
     * stale dot count until setPageIndicator is called again.
     */
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        this.creator = creator;
        this.datas = datas;
        rebuild(0);
        return this;
    }

    /** ids[0] draws the current page's dot, ids[1] the others'. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicator.addView(dot);
        }
        showIndicator();
        return this;
    }

    /**
     * The align argument is ignored and the dots always sit bottom-centred. The library's own enum
     * also offers left and right alignment.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        int current = position();
        this.canLoop = canLoop;
        rebuild(current);
        return this;
    }

    /** Shows the data item at this position; positions outside the list are ignored. */
    public ConvenientBanner setFirstItemPos(int position) {
        if (position >= 0 && position < datas.size()) viewPager.setCurrentItem(base() + position, false);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    /** Moves to the next page every turningTime ms while the banner is attached. */
    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        handler.removeCallbacks(turning);
        handler.postDelayed(turning, turningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) startTurning(turningTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turning);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    /** The adapter position where the data list's first copy in the middle starts. */
    private int base() {
        return looping() ? datas.size() * (LOOP_COPIES / 2) : 0;
    }

    private int position() {
        return datas.isEmpty() ? 0 : viewPager.getCurrentItem() % datas.size();
    }

    private void rebuild(int position) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return looping() ? datas.size() * LOOP_COPIES : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int adapterPosition) {
                int position = adapterPosition % datas.size();
                View item = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), container, false);
                Holder<T> holder = creator.createHolder(item);
                holder.updateUI(datas.get(position));
                item.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(position);
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(base() + Math.min(position, Math.max(datas.size() - 1, 0)), false);
        showIndicator();
    }

    private void showIndicator() {
        if (indicatorIds == null) return;
        int current = position();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 0 : 1]);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
