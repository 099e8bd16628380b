/*
 * Builds a five-tab, icon-only bottom navigation bar and later changes its selected tab,
 * visibility, accent colour and per-tab counters. setup must run before any other method, because
 * it assigns the lateinit bar that every method uses; an earlier call throws
 * UninitializedPropertyAccessException. Tab positions follow the order the items are added
 * (dashboard 0, friends 1, inbox 2, notifications 3, profile 4), and the badge methods and the
 * callers of selectTab depend on those indices.
 */
package com.quaderel.app.menu

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

class BottomNavigationManager(private val _context: Context) {

    /**
     * Holds the bar given to setup and is reassigned if setup runs again, so later calls act on
     * the most recent bar.
     */
    private lateinit var _bottomNavigation: AHBottomNavigation

    fun setup(
        bottomNavigation: AHBottomNavigation,
        listener: AHBottomNavigation.OnTabSelectedListener
    ) {
        this._bottomNavigation = bottomNavigation
        this._bottomNavigation.setOnTabSelectedListener(listener)
        // Turns off the library's hide-on-scroll translation, so the bar is shown or hidden only
        // through hideNavigationBar and restoreBottomNavigation.
        this._bottomNavigation.setBehaviorTranslationEnabled(false)

        // The list order fixes the index of each tab, so reordering these items also changes what
        // selectTab and the badge methods address.
        this._bottomNavigation.addItems(
            listOf(
                AHBottomNavigationItem(
                    _context.getString(R.string.dashboard),
                    R.drawable.icon_bottom_dashboard
                ),
                AHBottomNavigationItem(_context.getString(R.string.friends), R.drawable.icon_bottom_friends),
                AHBottomNavigationItem(_context.getString(R.string.inbox), R.drawable.icon_bottom_inbox),
                AHBottomNavigationItem(_context.getString(R.string.notifications), R.drawable.icon_bottom_notifications),
                AHBottomNavigationItem(_context.getString(R.string.profile), R.drawable.icon_bottom_profile)
            )
        )
        // Titles are hidden, so only the icons show, drawn in the accent colour when selected and
        // the inactive colour otherwise.
        this._bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_HIDE
        this._bottomNavigation.accentColor = ContextCompat.getColor(
            _context,
            R.color.APP_MAIN_COLOR
        )
        this._bottomNavigation.inactiveColor = ContextCompat.getColor(
            _context,
            R.color.bottom_nav_inactive_color
        )
    }

    fun selectTab(index: Int, byUser: Boolean) {
        _bottomNavigation.setCurrentItem(index, byUser)
    }

    fun hideNavigationBar() {
        _bottomNavigation.hideBottomNavigation()
    }

    fun restoreBottomNavigation() {
        _bottomNavigation.restoreBottomNavigation()
    }

    fun setAccentColorFromEvent(eventColors: EventColorsDomainModel) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#3366FF" gives an
        // opaque colour; a string it cannot parse makes it throw IllegalArgumentException.
        val accentColor = Color.parseColor(eventColors.mainColor)
        _bottomNavigation.accentColor = accentColor
    }

    fun resetAccentColor() {
        // Restores the same resource colour that setup applies, undoing setAccentColorFromEvent.
        _bottomNavigation.accentColor = ContextCompat.getColor(
            _context,
            R.color.APP_MAIN_COLOR
        )
    }

    fun setInboxBadge(count: Int) {
        // A count of 5 gives the text "5", while 0 or any negative count gives empty text, so no
        // number is shown.
        val counterText = if (count > 0) "$count" else ""
        val notifyBlueCounterAgenda = AHNotification.Builder()
            .setText(counterText)
            .build()
        // Index 2 is the inbox tab.
        _bottomNavigation.setNotification(notifyBlueCounterAgenda, 2)
    }

    fun setFriendsBadge(count: Int) {
        val counterText = if (count > 0) "$count" else ""
        val notifyBlueCounterAgenda = AHNotification.Builder()
            .setText(counterText)
            .build()
        // Index 1 is the friends tab.
        _bottomNavigation.setNotification(notifyBlueCounterAgenda, 1)
    }

    fun setNotificationsBadge(count: Int) {
        val counterText = if (count > 0) "$count" else ""
        val notifyBlueCounterAgenda = AHNotification.Builder()
            .setText(counterText)
            .build()
        // Index 3 is the notifications tab.
        _bottomNavigation.setNotification(notifyBlueCounterAgenda, 3)
    }
}
