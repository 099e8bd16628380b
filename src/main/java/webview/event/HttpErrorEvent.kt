/*
 * Delivers a web view HTTP error to React Native as topHttpError for the view with viewTag,
 * passing the caller's map as the payload. canCoalesce is false, so queued instances are not
 * merged.
 */
package webview.event

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import events.BaseEvent

class HttpErrorEvent internal constructor(viewTag: Int, private val mEventData: WritableMap) :
  BaseEvent<HttpErrorEvent>(viewTag) {

  override fun getEventName(): String {
    return "topHttpError"
  }

  override fun canCoalesce(): Boolean {
    return false
  }

  override fun getCoalescingKey(): Short {
    return 0
  }

  override fun dispatch(rctEventEmitter: RCTEventEmitter) {
    rctEventEmitter.receiveEvent(viewTag, eventName, mEventData)
  }
}
