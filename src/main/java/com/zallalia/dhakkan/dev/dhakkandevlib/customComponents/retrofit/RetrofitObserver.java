/*
 * Adapts an RxJava Observer so that subclasses handle each item in onRetNext and both terminal
 * events in common, which receives RET_ERROR with the exception or RET_COMPLETE with null.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;

import io.reactivex.Observer;

public abstract class RetrofitObserver<T> implements Observer<T>, IConstants.ISNetwork {

    protected abstract void common(int status, Throwable e);

    protected abstract void onRetNext(T retRes);

    @Override
    public void onNext(T retRes) {
        onRetNext(retRes);
    }

    @Override
    public void onError(Throwable e) {
        common(RET_ERROR, e);
    }

    @Override
    public void onComplete() {
        common(RET_COMPLETE, null);
    }
}
