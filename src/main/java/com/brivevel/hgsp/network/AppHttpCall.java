package com.brivevel.hgsp.network;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the MLhttp calls. With showDialog it shows the loading dialog from the subscription
 * until complete(); with showError it toasts the message of a ReqInfo that is not successful and
 * of a failed call.
 */
public class AppHttpCall<T> implements Observer<T> {
    private final BaseActivity activity;
    private final boolean showDialog;
    private final boolean showError;

    public AppHttpCall(BaseActivity activity, boolean showDialog, boolean showError) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.showError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showDialog && activity != null) {
            // The subscription may start on a worker thread; the dialog belongs to the main one.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showprogress(activity);
                }
            });
        }
    }

    @Override
    public void onNext(T t) {
        if (showError && t instanceof ReqInfo && !((ReqInfo) t).isSuccessful() && activity != null) {
            activity.showToast(((ReqInfo) t).getMsg());
        }
        complete();
    }

    @Override
    public void onError(Throwable e) {
        complete();
        if (showError && activity != null) {
            activity.showNoNetwork();
        }
    }

    @Override
    public void onComplete() {
        complete();
    }

    /**
     * Ends the call for the screen: hides the loading dialog.
     */
    public void complete() {
        if (showDialog) {
            ViewUtils.dismissdialog();
        }
    }
}
