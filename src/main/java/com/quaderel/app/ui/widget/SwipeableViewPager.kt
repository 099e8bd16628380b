/*
 * A ViewPager whose touch paging can be turned off. While swiping is false, which is the default,
 * both touch methods return false, so the pager neither takes touches from its pages nor consumes
 * them itself.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeableViewPager (context: Context, attrs: AttributeSet): ViewPager(context, attrs) {
	/**
	 * Read on every touch event, so a change takes effect from the next event.
	 */
	var swiping: Boolean = false

	override fun onInterceptTouchEvent(event: MotionEvent) =
		if (swiping) super.onInterceptTouchEvent(event) else false

	override fun onTouchEvent(event: MotionEvent) =
		if (swiping) super.onTouchEvent(event) else false
}
