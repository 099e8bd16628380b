/*
 * Forwards a web view message to React Native as topMessage, using the caller's map as the payload
 * for viewTag. No coalescing applies, so every message is delivered separately.
 */
package webview.event

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import events.BaseEvent

class MessageEvent internal constructor(viewTag: Int, private val mEventData: WritableMap) :
  BaseEvent<MessageEvent>(viewTag) {

  override fun getEventName(): String {
    return "topMessage"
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
