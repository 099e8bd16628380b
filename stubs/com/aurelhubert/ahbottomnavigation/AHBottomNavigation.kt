/*
 * Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation). The only version served here, 2.2.0, is
 * built on the old support library (android.support.design), which an androidx app can't load. A plain working
 * bottom bar with only the members the app calls: a row of tabs (icon and title), the selected one in the accent
 * colour, a badge per tab showing its notification's text (empty text: no badge), and the tab listener.
 */
package com.aurelhubert.ahbottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aurelhubert.ahbottomnavigation.notification.AHNotification

class AHBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told of a tab chosen by the user (or by setCurrentItem with the callback); false refuses the selection. */
    fun interface OnTabSelectedListener {
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    enum class TitleState { SHOW_WHEN_ACTIVE, SHOW_WHEN_ACTIVE_FORCE, ALWAYS_SHOW, ALWAYS_HIDE }

    private class Tab(val item: AHBottomNavigationItem, val view: LinearLayout, val icon: ImageView, val title: TextView, val badge: TextView)

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val tabs = ArrayList<Tab>()
    private var listener: OnTabSelectedListener? = null

    /** The selected tab's index, -1 before any. */
    var currentItem: Int = -1
        private set

    var titleState: TitleState = TitleState.SHOW_WHEN_ACTIVE
        set(value) { field = value; refresh() }

    var accentColor: Int = 0xFF3F51B5.toInt()
        set(value) { field = value; refresh() }

    var inactiveColor: Int = 0xFF757575.toInt()
        set(value) { field = value; refresh() }

    /** Whether the bar is shown (hideBottomNavigation / restoreBottomNavigation). */
    var isHidden: Boolean = false
        private set

    init {
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    /** The bar doesn't hide on scroll here; the setting is kept for the caller. */
    var isBehaviorTranslationEnabled: Boolean = true
        private set

    fun setBehaviorTranslationEnabled(enabled: Boolean) {
        isBehaviorTranslationEnabled = enabled
    }

    fun addItems(items: List<AHBottomNavigationItem>) {
        items.forEach { addTab(it) }
        if (currentItem < 0 && tabs.isNotEmpty()) currentItem = 0
        refresh()
    }

    private fun addTab(item: AHBottomNavigationItem) {
        val position = tabs.size
        val icon = ImageView(context).apply { setImageResource(item.drawableRes) }
        val title = TextView(context).apply { text = item.title; gravity = Gravity.CENTER }
        val badge = TextView(context).apply { visibility = View.GONE }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon)
            addView(title)
            addView(badge)
            contentDescription = item.title
            setOnClickListener { select(position, true) }
        }
        row.addView(view, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        tabs.add(Tab(item, view, icon, title, badge))
    }

    fun setCurrentItem(position: Int, useCallback: Boolean) {
        select(position, useCallback)
    }

    private fun select(position: Int, useCallback: Boolean) {
        if (position !in tabs.indices) return
        if (useCallback && listener?.onTabSelected(position, position == currentItem) == false) return
        currentItem = position
        refresh()
    }

    fun hideBottomNavigation() {
        isHidden = true
        visibility = View.GONE
    }

    fun restoreBottomNavigation() {
        isHidden = false
        visibility = View.VISIBLE
    }

    fun setNotification(notification: AHNotification, itemPosition: Int) {
        val tab = tabs.getOrNull(itemPosition) ?: return
        tab.badge.text = notification.text
        tab.badge.visibility = if (notification.isEmpty) View.GONE else View.VISIBLE
    }

    /** Redraws the tabs: the selected one in the accent colour, titles as titleState says. */
    fun refresh() {
        tabs.forEachIndexed { index, tab ->
            val selected = index == currentItem
            val color = if (selected) accentColor else inactiveColor
            tab.icon.setColorFilter(color)
            tab.title.setTextColor(color)
            tab.view.isSelected = selected
            tab.title.visibility = when (titleState) {
                TitleState.ALWAYS_HIDE -> View.GONE
                TitleState.ALWAYS_SHOW -> View.VISIBLE
                else -> if (selected) View.VISIBLE else View.GONE
            }
        }
    }
}
