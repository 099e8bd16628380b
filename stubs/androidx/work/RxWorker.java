package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for work-rxjava2's RxWorker: the only served version (2.11.2) calls members of work-runtime 2.8+
 * (TaskExecutor.getSerialTaskExecutor) and androidx.concurrent, which work-runtime 2.7.1 lacks, so WorkManager
 * fails every RxWorker it starts. This one runs on work-runtime 2.7.1: startWork() subscribes to createWork() on
 * the worker's background executor and completes the future WorkManager waits on with its result or error;
 * onStopped() disposes of the subscription.
 */
public abstract class RxWorker extends ListenableWorker {

    private volatile Disposable subscription;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Result result) {
                        future.set(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        future.setException(e);
                    }
                });
        return future;
    }

    @Override
    public void onStopped() {
        Disposable d = subscription;
        if (d != null) d.dispose();
    }
}
