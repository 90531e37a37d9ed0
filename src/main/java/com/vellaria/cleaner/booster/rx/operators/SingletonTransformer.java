/*
 * Converts any upstream error into normal completion: apply resumes with an empty Observable, so
 * subscribers get the items emitted before the failure and then onComplete, never onError.
 */
package com.vellaria.cleaner.booster.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class SingletonTransformer<T> implements ObservableTransformer<T, T> {
    private static final SingletonTransformer INSTANCE = new SingletonTransformer();

    public static <T> SingletonTransformer<T> getInstance() {
        return (SingletonTransformer<T>) INSTANCE;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext(Observable.empty());
    }
}
