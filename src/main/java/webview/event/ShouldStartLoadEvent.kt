/*
 * Sends topShouldStartLoadWithRequest to React Native for viewTag with the caller's map, without
 * coalescing.
 */
package webview.event

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import events.BaseEvent

class ShouldStartLoadEvent internal constructor(viewTag: Int, private val mData: WritableMap) :
  BaseEvent<ShouldStartLoadEvent>(viewTag) {

  /**
   * Writes navigationType "other" into the same map the caller passed in, so that map is changed
   * before dispatch.
   */
  init {
    this.mData.putString("navigationType", "other")
  }

  override fun getEventName(): String {
    return "topShouldStartLoadWithRequest"
  }

  override fun canCoalesce(): Boolean {
    return false
  }

  override fun getCoalescingKey(): Short {
    return 0
  }

  override fun dispatch(rctEventEmitter: RCTEventEmitter) {
    rctEventEmitter.receiveEvent(viewTag, eventName, mData)
  }
}
