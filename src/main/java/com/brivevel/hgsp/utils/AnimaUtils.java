/*
 * Static helpers that start property animations on a View through ObjectAnimator, grouped in an
 * AnimatorSet when several properties must move together. Each call builds and starts its
 * animators at once and keeps no reference to them.
 */
package com.brivevel.hgsp.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class AnimaUtils {
   private static final int RADIUS=30;

    //设置放大缩小动画
    public static void setAnnimorSize(View view,float first,float afer,int time){
        ObjectAnimator animaY = ObjectAnimator.ofFloat(view, "scaleY", first, afer);
        ObjectAnimator animaX = ObjectAnimator.ofFloat(view, "scaleX", first, afer);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animaY).with(animaX);
        animatorSet.setDuration(time);
        animatorSet.start();
    }

    //带监听
    public static void setAnnimorSize(View view, float first, float afer, int time, Animator.AnimatorListener listener){
        ObjectAnimator animaY = ObjectAnimator.ofFloat(view, "scaleY", first, afer);
        ObjectAnimator animaX = ObjectAnimator.ofFloat(view, "scaleX", first, afer);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animaY).with(animaX);
        animatorSet.setDuration(time);
        animatorSet.addListener(listener);
        animatorSet.start();
    }
    //带监听
    public static void setAnnimorSizeDate(View view, float first, float afer, int time, Animator.AnimatorListener listener){
        ObjectAnimator animaY = ObjectAnimator.ofFloat(view, "scaleY", first, afer);
        ObjectAnimator animaX = ObjectAnimator.ofFloat(view, "scaleX", first, afer);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(animaY,animaX,objectAnimator);
        animatorSet.setDuration(time);
        animatorSet.addListener(listener);
        animatorSet.start();
    }


    //距离
    public static void startAnimation(View mView,int distanceX,int distanceY,Animator.AnimatorListener listener){
        ObjectAnimator animaY = ObjectAnimator.ofFloat(mView, "scaleY", 0.8f, 1.0f);
        ObjectAnimator animaX = ObjectAnimator.ofFloat(mView, "scaleX", 0.8f, 1.0f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mView, "translationX", 0, distanceX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mView, "translationY",0,distanceY );
        ObjectAnimator alpah = ObjectAnimator.ofFloat(mView, "alpha", 0.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(animaY)
                .with(animaX)
                .with(translationX)
                .with(translationY)
                .with(alpah);
        animatorSet.setDuration(1000);
        // Set on the AnimatorSet, the interpolator applies to every child animator, so all five
        // properties bounce together at the end.
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    //开启旋转动画
    public static void srartRota(View view){
        // The six rotation keyframes are spread evenly over one second, so each of the five moves
        // takes 200 ms and the view stops turned 45 degrees.
        ObjectAnimator rong = ObjectAnimator.ofFloat(view, "rotation", 0f, 90.0f, 0f,-180,0,45);
        rong.setDuration(1000);
        rong.start();
    }
    //登陆旋转
    public static void srartRotaLogin(View view){
        // Rotates a full turn and back, 8 seconds each way, and repeats forever because nothing
        // kept here cancels it.
        ObjectAnimator rong = ObjectAnimator.ofFloat(view, "rotation", 0f,360, 0f);
        rong.setRepeatCount(ValueAnimator.INFINITE);
        rong.setDuration(16000);
        rong.start();
    }

}
