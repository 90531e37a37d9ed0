/*
 * Subscribes with callbacks that ignore every value, error and completion, for streams run only
 * for their side effects.
 */
package com.vellaria.cleaner.booster.rx;

import io.reactivex.observers.DisposableObserver;

public class EmptyObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
