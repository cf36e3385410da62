/*
 * Loads images into Android views through Glide's generated GlideApp API, with rounded, circular
 * and blurred variants. Nearly every instance method first asks isValidContextForGlide whether the
 * host can still accept a load and returns quietly if not; it then chains a request with the
 * zhanweitu mipmap or a caller-supplied resource as placeholder and error, adds an optional
 * transform and hands the result to an ImageView, a custom target or a background. The static
 * helpers are called without the singleton and skip that check. loadBitmap is the single
 * synchronous path and must run off the main thread.
 */
package com.brivevel.mylibrary.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brivevel.mylibrary.R;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class LoadImage {

    /**
     * Marked volatile so a thread that sees a non-null value in the unlocked first check also sees
     * a fully built instance.
     */
    private static volatile LoadImage singleton = null;

    private LoadImage() {
    }

    public static LoadImage getInstance() {
        // Double-checked locking: the outer test avoids taking the class lock on every call, and
        // the inner test stops two threads that both saw null from creating two instances.
        if (singleton == null) {
            synchronized (LoadImage.class) {
                //同步
                if (singleton == null) {
                    singleton = new LoadImage();
                }
            }
        }
        return singleton;
    }

    public void load(Fragment context, ImageView imageView, String url, int id, int error) {
        // A fragment not attached to an activity returns null here, and the guard treats null as
        // invalid, so the load is skipped.
        if (!isValidContextForGlide(context.getActivity())) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).into(imageView);
    }

    public void load(Context context, ImageView imageView, String url, int id, int error) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(error).into(imageView);
    }

    /**
     * The one error resource serves as both placeholder and failure image.
     */
    public void load(Activity context, ImageView imageView, Uri url, int error) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(error).error(error).into(imageView);
    }


    public void load(final Activity activity, final ImageView imageView, String url, final int reonum, int error) {
        if (!isValidContextForGlide(activity)) {
            return;
        }
        // Only the decoded bitmap reaches the overridden setResource; ImageViewTarget sets
        // placeholder and error drawables directly, so those appear unrounded.
        GlideApp.with(activity).asBitmap().load(url).centerCrop().skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(error).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The bitmap is centre-cropped to the view size first, so a reonum of 20 gives
                // 20-pixel corners on a bitmap that fills the view.
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(reonum);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public void load11(final Activity activity, final ImageView imageView, String url, final int reonum, int error) {
        if (!isValidContextForGlide(activity)) {
            return;
        }
        // Unlike the centerCrop variant, centerInside only scales the image down to fit, so the
        // rounded corners follow the bitmap's own edges, which may sit inside the view's bounds.
        GlideApp.with(activity).asBitmap().load(url).centerInside().skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(error).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(reonum);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Takes any Context; a non-Activity context such as the application context always passes the
     * guard.
     */
    public void load1(final Context activity, final ImageView imageView, String url, final int reonum) {

        if (!isValidContextForGlide(activity)) {
            return;
        }
        GlideApp.with(activity).asBitmap().load(url).centerCrop().skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(reonum);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }


    public void load(final Activity activity, final ImageView imageView, String url, final int reonum,
                     int placeholderMipmapId, int errorMipmapId) {
        if (!isValidContextForGlide(activity)) {
            return;
        }
        // Same rounded-corner flow as the other corner-radius overloads, but both the placeholder
        // and the error image come from the caller.
        GlideApp.with(activity).asBitmap().load(url).centerCrop().skipMemoryCache(false).placeholder(placeholderMipmapId).error(errorMipmapId).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(reonum);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public void load(Activity context, ImageView imageView, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).centerCrop().into(imageView);
    }


    public void loadnoLoading(Activity context, ImageView imageView, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // With no placeholder or error set, Glide clears the view while loading and leaves it
        // empty if the load fails.
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).centerCrop().into(imageView);
    }


    public void load_big(Activity context, ImageView imageView, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // Without an explicit crop, Glide picks a transform from the ImageView's scale type when
        // loading into it.
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).into(imageView);
    }


    public void load_otherinfo(Activity context, ImageView imageView, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.female_version_of_the_background_page1).error(R.mipmap.female_version_of_the_background_page1).centerCrop().into(imageView);
    }


    public void load(Context context, ImageView imageView, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).centerCrop().into(imageView);
    }

    public void loadBanner(Activity context, ImageView imageView, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).into(imageView);
    }


    /**
     * ras selects the shape: -1 means a circle, and any other value is a corner radius in pixels.
     */
    public void load(Context context, ImageView imageView, String url, int ras) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options;
        if (ras == -1) {
            // Circle crop with disk caching off, so each circular load decodes and transforms from
            // the source again.
            options = RequestOptions.circleCropTransform()//圆形
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false);
        } else {
            // For example, ras = 12 rounds each corner with a 12-pixel radius; ras = 0 passes a
            // zero radius to RoundedCorners.
            options = RequestOptions.bitmapTransform(new RoundedCorners(ras));
        }
        // apply merges the chosen options into this request, so the transform is added to the
        // placeholder and error settings already chained.
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).apply(options).into(imageView);
    }


    /**
     * Static and unguarded: the caller must supply a context whose activity is still alive.
     */
    public static void loadCirclePic(final Context context, String url, final ImageView imageView) {
        GlideApp.with(context).asBitmap().load(url).skipMemoryCache(false).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                //在这里更新 圆角图片
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // setCircular clips to a circle whose diameter is the bitmap's shorter side, so a
                // non-square image loses its longer edges.
                roundedBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }


    public static void loadCircleHeadr(final Context context, String url, int sex, final ImageView imageView) {
        // Only sex == 1 picks the boy header; 0, 2 or any other value falls back to the girl
        // header.
        int dr = sex == 1 ? R.mipmap.boy_header : R.mipmap.girl_header;
        // centerCrop runs before setResource, so the bitmap made circular here has already been
        // cropped to the view's size.
        GlideApp.with(context).asBitmap().load(url).skipMemoryCache(false).placeholder(dr).error(dr).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                //在这里更新 圆角图片
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }


    /**
     * Plain drawable load with no circle clipping; only the default header choice is shared with
     * loadCircleHeadr.
     */
    public static void loadHeadr(final Context context, Uri url, int sex, final ImageView imageView) {
        int dr = sex == 1 ? R.mipmap.boy_header : R.mipmap.girl_header;
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false).centerCrop().placeholder(dr).error(dr).into(imageView);
    }

    public static void loadCircleHeadr(final Context context, Uri url, final ImageView imageView) {
        int dr = R.mipmap.boy_header;
        // skipMemoryCache(true) keeps this result out of the memory cache, so a repeat load of the
        // same Uri is read from the disk cache set by DiskCacheStrategy.ALL.
        GlideApp.with(context).asBitmap().load(url).skipMemoryCache(true).placeholder(dr).error(dr).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                //在这里更新 圆角图片
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }


    public void loadBlur(Activity context, ImageView imageView, String url, int radius, int sampling) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // BlurTransformation takes a blur radius and a sampling factor; the bitmap is shrunk by
        // the sampling factor before blurring, so 3 blurs an image one third as wide and high.
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(false)
                .placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius, sampling)))
                .into(imageView);
    }


    /**
     * Sets the blurred image as the background of any View, not only an ImageView.
     */
    public void loadBlurBg(final Context content, final View view, String url) {

        if (!isValidContextForGlide(content)) {
            return;
        }

        // SimpleTarget is not tied to the view, so Glide does not cancel an earlier request for
        // the same view; if two calls overlap, whichever finishes last sets the background.
        GlideApp.with(content).asDrawable().load(url)
                .placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 3)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    public void loadBlurBg(Activity content, final View view, String url) {
        if (!isValidContextForGlide(content)) {
            return;
        }
        // DiskCacheStrategy.NONE stores neither source nor result on disk, so each call fetches
        // and blurs the URL again.
        GlideApp.with(content).asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE).load(url)
                .placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 3)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    public void loadBlurSrc(Activity content, final ImageView view, String url) {

        if (!isValidContextForGlide(content)) {
            return;
        }
        // Lighter blur (radius 10) than the background variants; as with the other SimpleTarget
        // loads, the view only changes once the blurred drawable is ready.
        GlideApp.with(content).asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE).load(url)
                .placeholder(R.mipmap.female_version_of_the_background_page1)
                .error(R.mipmap.female_version_of_the_background_page1)
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    public void loadBlurbitmap(Activity content, final ImageView view, Bitmap url) {

        if (!isValidContextForGlide(content)) {
            return;
        }
        // Blurs a Bitmap already in memory, so nothing is fetched, but the blur transform still
        // runs on every call.
        GlideApp.with(content).asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE).load(url)
                .placeholder(R.mipmap.female_version_of_the_background_page1)
                .error(R.mipmap.female_version_of_the_background_page1)
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 3)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    /*
     * 子线程调用
     */
    public Bitmap loadBitmap(Context activity, String url) throws ExecutionException, InterruptedException {
        // Returns null instead of throwing when the context fails the guard, so callers must check
        // for null.
        if (!isValidContextForGlide(activity)) {
            return null;
        }
        // submit().get() blocks the calling thread until the bitmap is decoded; a failed load
        // surfaces as ExecutionException and an interrupted wait as InterruptedException.
        return Glide.with(activity).asBitmap().load(url).submit().get();
    }

    /**
     * Shared guard used by the instance loaders before starting a Glide request on a context.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        // Only activities are checked for lifecycle; any other non-null Context, such as the
        // application context, is accepted as is.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // An activity that is finishing or already destroyed would be handed to Glide's
            // lifecycle handling after it has ended, so the load is refused instead.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}
