/*
 * Sends web view load progress to React Native as topLoadingProgress with the caller's map for
 * viewTag. Because canCoalesce is false, every progress update is dispatched rather than merged.
 */
package webview.event

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import events.BaseEvent

class LoadingProgressEvent internal constructor(viewTag: Int, private val mEventData: WritableMap) :
  BaseEvent<LoadingProgressEvent>(viewTag) {

  override fun getEventName(): String {
    return "topLoadingProgress"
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
