package com.cynetor.zhuake.network;

import com.cynetor.zhuake.utils.L;

import rx.Subscriber;

/**
 * Hands each result to _onNext. The end of a call, success or failure, closes LoadingDialog; a
 * failure is only logged (onError does not call onCompleted and never rethrows).
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    public abstract void _onNext(T t);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        LoadingDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        L.e("request failed: " + e);
        LoadingDialog.closeDialog();
    }
}
