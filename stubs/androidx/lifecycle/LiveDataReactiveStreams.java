/*
 * Stand-in for androidx.lifecycle.LiveDataReactiveStreams (lifecycle-reactivestreams 2.x). The only
 * served version (2.10.0) is a Kotlin file facade that Kotlin code cannot call as
 * LiveDataReactiveStreams.fromPublisher, so the one member the app calls is written here.
 * fromPublisher returns a real LiveData that subscribes to the Publisher while it has active observers,
 * requests every item, posts each one as its value, and cancels the subscription when it becomes
 * inactive. As the app's callers expect (LiveDataExtensionsKt: "the LiveData receives the single
 * value, or nothing if the Single fails"), an error ends the subscription and posts nothing.
 */
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {

  private LiveDataReactiveStreams() {
  }

  public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
    return new PublisherLiveData<>(publisher);
  }

  private static final class PublisherLiveData<T> extends LiveData<T> {

    private final Publisher<T> publisher;
    private final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

    PublisherLiveData(Publisher<T> publisher) {
      this.publisher = publisher;
    }

    @Override
    protected void onActive() {
      super.onActive();
      LiveDataSubscriber s = new LiveDataSubscriber();
      subscriber.set(s);
      publisher.subscribe(s);
    }

    @Override
    protected void onInactive() {
      super.onInactive();
      LiveDataSubscriber s = subscriber.getAndSet(null);
      if (s != null) {
        s.cancelSubscription();
      }
    }

    private final class LiveDataSubscriber implements Subscriber<T> {

      private final AtomicReference<Subscription> subscription = new AtomicReference<>();
      private volatile boolean cancelled;

      @Override
      public void onSubscribe(Subscription s) {
        if (cancelled || !subscription.compareAndSet(null, s)) {
          s.cancel();
          return;
        }
        s.request(Long.MAX_VALUE);
        // The LiveData may have gone inactive while the subscription was being handed over.
        if (cancelled) {
          s.cancel();
        }
      }

      @Override
      public void onNext(T item) {
        postValue(item);
      }

      @Override
      public void onError(Throwable ex) {
        subscriber.compareAndSet(this, null);
      }

      @Override
      public void onComplete() {
        subscriber.compareAndSet(this, null);
      }

      void cancelSubscription() {
        cancelled = true;
        Subscription s = subscription.get();
        if (s != null) {
          s.cancel();
        }
      }
    }
  }
}
