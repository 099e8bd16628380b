package events;

import android.os.SystemClock;

import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * An event a native view sends to JavaScript, as React Native's event dispatcher handles it: the
 * view it comes from, its name, and whether a newer event of the same kind may replace it while
 * both wait to be delivered.
 */
public abstract class BaseEvent<T extends BaseEvent<T>> {
  private final int viewTag;
  private final long timestampMs;

  protected BaseEvent(int viewTag) {
    this.viewTag = viewTag;
    this.timestampMs = SystemClock.uptimeMillis();
  }

  public final int getViewTag() {
    return viewTag;
  }

  /** When the event was created, in milliseconds since boot; a newer coalesced event wins. */
  public final long getTimestampMs() {
    return timestampMs;
  }

  public abstract String getEventName();

  /** By default an event may be replaced by a newer one of the same name for the same view. */
  public boolean canCoalesce() {
    return true;
  }

  /** Events of one name for one view coalesce only when their keys are equal. */
  public short getCoalescingKey() {
    return 0;
  }

  /** Hands the event to JavaScript. */
  public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
