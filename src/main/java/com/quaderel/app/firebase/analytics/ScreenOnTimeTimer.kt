/*
 * Measures how long a screen stays visible and reports each visible span to
 * AppAnalytics.logOnScreenTime, along with the view tag and the two optional item values. Timing
 * starts either at once or on each ON_RESUME of a lifecycle owner. It ends on ON_PAUSE or on an
 * explicit stopTracking call. Both paths share startTime and isResumed, so each resume is reported
 * at most once.
 */
package com.quaderel.app.firebase.analytics

import analytics.AppAnalytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ScreenOnTimeTimer(
    private val _viewTag: ViewTag,
    private val itemId: Int?,
    private val itemName: String?
) {

    /**
     * Stays null until the first start and is overwritten on every resume, so one reported
     * duration never covers a pause.
     */
    private var startTime: Long? = null
    private var isResumed: Boolean = false

    // Without an owner, timing starts right away; otherwise it follows the owner's resume/pause events.
    fun startTracking(lifecycleOwner: LifecycleOwner? = null) {
        if (lifecycleOwner == null) {
            startTime = System.currentTimeMillis()
            isResumed = true
            return
        }
        lifecycleOwner.lifecycle.addObserver(object :
            LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                sendElapsedTime()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                startTime = System.currentTimeMillis()
                isResumed = true
            }
        })
    }


    fun stopTracking() {
        sendElapsedTime()
    }

    private fun sendElapsedTime() {
        // The flag makes repeated pause or stop calls report nothing until the next resume. With
        // an owner, stopping before the first ON_RESUME sends nothing.
        if (!isResumed || startTime == null) {
            return
        }
        isResumed = false
        // startTime cannot be null here because of the check above. Example: a start at 10000 ms
        // and a stop at 13500 ms give a duration of 3500.
        val time = System.currentTimeMillis() - startTime!!

        AppAnalytics.logOnScreenTime(
            viewTag = _viewTag,
            duration = time,
            componentId = itemId,
            itemId = itemName
        )
    }

    open class ScreenOnTimeTimerBuilder(
        private val _viewTag: ViewTag
    ) {
        private var itemId: Int? = null
        private var itemName: String? = null

        fun setItemId(itemId: Int?): ScreenOnTimeTimerBuilder {
            this.itemId = itemId
            return this
        }

        fun setItemName(itemName: String?): ScreenOnTimeTimerBuilder {
            this.itemName = itemName
            return this
        }

        fun build(): ScreenOnTimeTimer {
            return ScreenOnTimeTimer(_viewTag, itemId, itemName)
        }
    }

    /**
     * The short name some screens use for [ScreenOnTimeTimerBuilder].
     */
    class Builder(viewTag: ViewTag) : ScreenOnTimeTimerBuilder(viewTag)

    /**
     * Starts tracking while [lifecycleOwner] is resumed; the same as startTracking(lifecycleOwner).
     */
    fun attachTo(lifecycleOwner: LifecycleOwner) = startTracking(lifecycleOwner)
}
