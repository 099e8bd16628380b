package observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** Variation of {@link Observable} that emits a value computed by a subclass on subscribe. */
public abstract class ValueObservable<T> extends Observable<T> {
  /** Subclasses subscribe the observer to their underlying source here. */
  protected abstract void subscribeSource(Observer<? super T> observer);

  /** Subclasses should return the value that will be emitted when this observable is subscribed. */
  protected abstract T computeValue();

  @Override
  protected final void subscribeActual(Observer<? super T> observer) {
    // The source is subscribed first, so the observer is attached before it gets the value. The
    // value is recomputed on every subscription.
    subscribeSource(observer);
    observer.onNext(computeValue());
  }

  /** Returns an observable that does not have the value computation done on subscribe. */
  public final Observable<T> asObservable() {
    return new ForwardingObservable();
  }

  private final class ForwardingObservable extends Observable<T> {
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
      // Subscribes the source only; no initial value is emitted here.
      subscribeSource(observer);
    }
  }
}
