/*
 * Base for the app's screens. onCreate sets a transparent, full-layout status bar, sets the
 * content view through data binding and binds ButterKnife. It then calls the subclass hooks in a
 * fixed order and registers the activity in MyApplication's activity map. onDestroy unbinds and
 * removes that entry again. applySchedulers gives subclasses one transformer that runs work on the
 * io scheduler, delivers results on the main thread and ends the stream when the activity is
 * destroyed.
 */
package com.brivevel.hgsp.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivevel.hgsp.utils.ViewUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends RxAppCompatActivity {
    public Toast Mytoast;
    private ViewDataBinding binding;
    private Unbinder unbind;
    public String mUserId = "";
    public String mUserName = "";
    public boolean mIsLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 21, content is laid out behind the status bar, the bar is made transparent, and
        // ViewUtils is asked to apply its light status bar setting.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ViewUtils.setAndroidNativeLightStatusBar(this, true);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // A layout id of 0 skips both data binding and ButterKnife, so the subclass must set its
        // own content; unbind then stays null, which is why onDestroy checks it.
        if (getLayoutId() != 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
            // ButterKnife binds after setContentView so that the views it looks up already exist.
            unbind = ButterKnife.bind(this);
        }
        // Hooks run in this order: onViewCreated, initView, initEvent, setInfo. Event wiring can
        // therefore rely on views that initView set up.
        onViewCreated(savedInstanceState);
        initView();
        initEvent();
        setInfo();
        // The key is the simple class name, so a second instance of the same class replaces the
        // first, and only destroying the instance that holds the entry removes it.
        MyApplication.putActivity(this);
    }

    /**
     * 启动Activity
     *
     * @param cls
     */
    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }


    protected abstract int getLayoutId();

    protected abstract void onViewCreated(@Nullable Bundle saveInstanceState);

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化事件
     **/
    protected abstract void initEvent();


    /**
     * Shows an empty-state container and puts the given message in its text view.
     */
    public void setOtherNodata(LinearLayout mLLOtherChoose, TextView mTvContent, String content) {
        mLLOtherChoose.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // setInfo runs here as well as at the end of onCreate, so on first start it runs twice; a
        // subclass override should be safe to repeat.
        setInfo();
    }

    public void setInfo() {
    }

    /**
     * One Toast is kept per activity, so a later call replaces the text of the toast being shown
     * instead of queueing another.
     */
    public void showToast(String content) {
        if (Mytoast == null) {
            Mytoast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        } else {
            Mytoast.setText(content);
        }
        Mytoast.show();
    }

    public void showNoNetwork() {
        showToast("请检查您的网络连接");
    }

    /**
     * 点击空白区域关闭软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch that reaches the activity hides the soft keyboard, and
        // the method returns hideSoftInputFromWindow's result without calling super.
        if (getCurrentFocus() != null) {
            // 获得InputMethodManager的实例
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDestroy() {

        if (unbind != null) {
            unbind.unbind();
        }
        if (MyApplication.getActivity(getClass().getSimpleName()) == this) {
            MyApplication.removeActivity(getClass().getSimpleName());
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 切换线程并绑定页面生命周期
     *
     * @param <T> type
     * @return ObservableTransformer
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Use as upstream.compose(applySchedulers()): bindUntilEvent(DESTROY) completes the stream
        // on destroy, subscribeOn runs the source on the io scheduler, and observeOn delivers on
        // the main thread.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(BaseActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
