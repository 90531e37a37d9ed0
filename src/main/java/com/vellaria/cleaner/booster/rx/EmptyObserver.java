package com.vellaria.cleaner.booster.rx;

import f.a.a1.e_2;

/**
 * Every callback ignores its argument, so values, errors and completion are all dropped.
 */
public class EmptyObserver<T> extends e_2<T> {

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
