/*
 * Base fragment that refreshes a login flag on every resume and offers the same thread-switching
 * transformer as BaseActivity. That transformer is bound to the fragment's DESTROY event. The
 * fragment also has two helpers that reveal an empty-state or error layout with a message. It
 * keeps the context it is attached to.
 */
package com.brivevel.hgsp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseFragment extends RxFragment {

    private Context mContext;
    /**
     * Boolean wrapper that starts false and is rewritten only in onResume.
     */
    public Boolean isLogin = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLogin is true exactly when SharePrefenceUtils returns stored user info. It is
        // rechecked on every resume, so logging in or out on another screen shows up once this
        // fragment returns.
        if (SharePrefenceUtils.getUserInfo(getActivity()) != null && SharePrefenceUtils.getUserInfo(getActivity()) != null) {
            isLogin = true;
        } else {
            isLogin = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach; it is null before the fragment is first attached.
        mContext = context;
    }

    /**
     * 切换线程并绑定页面生命周期
     *
     * @param <T> type
     * @return ObservableTransformer
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Streams end at FragmentEvent.DESTROY, not at view destruction, so results can
                // still arrive after onDestroyView while the fragment lives.
                return upstream.compose(BaseFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void setOtherNodata(LinearLayout mLLOtherChoose, TextView mTvContent, String content) {
        mLLOtherChoose.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
    }


    /**
     * Shows the error layout with a fixed "network interrupted, check your connection" message.
     */
    public void setSysErrorNodata(LinearLayout mLLError, TextView mTvContent) {
        mLLError.setVisibility(View.VISIBLE);
        mTvContent.setText("网络中断,请检查您的网络链接");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
