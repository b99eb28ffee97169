package com.telvobex.inno.utils;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work off the main thread (RxJava's io scheduler) and hands each result, or the error, to
 * the callback on the main thread.
 */
public class AsyncUtils {

    public interface AsyncCallBack<T> {
        void onResult(T t);

        void onError(Throwable e);
    }

    public interface AsyncTask<T> {
        T doTask();
    }

    /**
     * Subscribes to observable on the io scheduler; every item it emits goes to onResult.
     */
    public static <T> void asyncTask(Observable<T> observable, final AsyncCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        callBack.onResult(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callBack.onError(e);
                    }
                });
    }

    /**
     * Runs task.doTask once; a null result counts as an error, as RxJava takes no null items.
     */
    public static <T> void asyncTask(final AsyncTask<T> task, AsyncCallBack<T> callBack) {
        asyncTask(Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                return task.doTask();
            }
        }), callBack);
    }
}
