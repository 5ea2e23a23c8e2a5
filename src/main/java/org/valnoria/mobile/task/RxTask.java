/*
 * Runs a subclass's run() on a background scheduler and passes its value to onResult on the main
 * thread. Errors go to onSubscribeError, which logs them through the injected logger. On
 * completion the task unsubscribes itself. Subclasses can override either scheduler.
 */
package org.valnoria.mobile.task;

import javax.inject.Inject;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsTagUtil;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public abstract class RxTask<T> {

    private static final String TAG = LdsTagUtil.createTag("ldsc.", RxTask.class);

    private Subscription subscription;

    public Subscription execute() {
        // Each call starts a new run and overwrites the stored subscription, so unSubscribe can
        // only cancel the latest one.
        subscription = createObservable()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObservableScheduler())
                .subscribe(createSubscription());

        return subscription;
    }

    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    abstract protected T run();

    abstract protected void onResult(T result);

    private Observable<T> createObservable() {
        // fromCallable defers run() until subscription, so it executes on the subscribe scheduler,
        // and an exception it throws is routed to onError.
        return Observable.fromCallable(new Func0<T>() {
            @Override
            public T call() {
                return run();
            }
        });
    }

    private Subscriber<T> createSubscription() {
        return new Subscriber<T>() {

            @Override
            public void onCompleted() {
                RxTask.this.onSubscribeCompleted();
            }

            @Override
            public void onError(Throwable e) {
                RxTask.this.onSubscribeError(e);
            }

            @Override
            public void onNext(T t) {
                // This receives run()'s value, which can be null, as with Void tasks that return
                // null.
                RxTask.this.onResult(t);
            }
        };
    }

    /**
     * Filled by members injection; it must be set before an error arrives, because
     * onSubscribeError uses it.
     */
    @Inject
    transient LdsLogger logger;

    protected Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }

    protected Scheduler getObservableScheduler() {
        return AndroidSchedulers.mainThread();
    }

    protected void onSubscribeError(Throwable e) {
        logger.e(TAG, e.getLocalizedMessage(), e);
    }

    protected void onSubscribeCompleted() {
        unSubscribe();
    }
}
