package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This abstraction to compose Observables.
 */
public abstract class UseCase<T, Params> {

    private final BoosterExecutor threadExecutor;
    private final SchedulerProvider postExecutionThread;

    private CompositeDisposable disposables;
    /**
     * Constructor
     *
     * @param threadExecutor      {@link BoosterExecutor}.
     * @param postExecutionThread {@link SchedulerProvider}.
     */
    UseCase(BoosterExecutor threadExecutor,  SchedulerProvider postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
     abstract Observable<T> buildObservable(Params params);

    /**
     * Dispose from current {@link CompositeDisposable}.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
    /**
     * Executes the current use case.
     *
     * @param observer {@link DisposableObserver} which will be listening to the observable build
     * by {@link #buildObservable(Object)} method.
     * @param params   Parameters (Optional) used to build/execute this use case.
     */
    public void execute(DisposableObserver<T> observer,  Params params) {
        // buildObservable runs on the calling thread. Subscription work runs on threadExecutor,
        // and results are delivered on postExecutionThread's scheduler.
        Preconditions.checkNotNull(observer);
        this.addDisposable(buildObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    private void addDisposable(Disposable disposable) {
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(disposables);
        disposables.add(disposable);
    }

    /**
     * Cancels any running executions and installs a new container, so that execute can be used
     * again.
     */
    public final void renewDisposables() {
        dispose();
        this.disposables = new CompositeDisposable();
    }

}
