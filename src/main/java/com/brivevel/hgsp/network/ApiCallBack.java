package com.brivevel.hgsp.network;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Result callback of the server calls. Subscribed to a service Flowable, each item goes to
 * onSuccess and a failure to onError, which hands it to onFailure unless a subclass takes it.
 * onComplete follows a success only. onTag carries a value chosen before the call (a reason...).
 */
public abstract class ApiCallBack<T> extends DisposableSubscriber<T> {

    public void onSuccess(T t) {
    }

    public abstract void onFailure(Throwable e);

    public void onTag(String tag) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
