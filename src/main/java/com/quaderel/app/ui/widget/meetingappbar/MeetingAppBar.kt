/*
 * MeetingAppBar is an app bar that inflates a fixed layout of title, exit icon and action buttons,
 * appends a hidden TabLayout, and is configured mainly through setupWithConfig. That method stores
 * the config, then applies the title, the exit icon, the button bitmask, the tabs and the
 * authorization gate. The whole bar is shown or hidden by setting its layout height to
 * WRAP_CONTENT or 0, not through View visibility. setAuthorization replays the gate against the
 * stored config. The single show, hide and listener methods change one control after
 * configuration, and a later setupWithConfig overwrites the button visibilities they set.
 */
package com.quaderel.app.ui.widget.meetingappbar

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.squareup.picasso.Picasso
import pl.icevents.events.R

class MeetingAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppBarLayout(context, attrs) {

    private val container: ViewGroup
    val tabLayout: TabLayout

    init {
        // Because a root is passed, inflate attaches the layout to this bar and returns that root,
        // so container is this MeetingAppBar itself.
        container = LayoutInflater.from(context).inflate(R.layout.view_meetingappbar, this) as ViewGroup
        // Inflated with no parent, then added to the container below; it stays gone until a config
        // with isTabsEnabled reaches setupTabs.
        tabLayout = LayoutInflater.from(context).inflate(R.layout.view_tablayout, null) as TabLayout
        tabLayout.makeGone()
        // This resource background is the starting colour; applyColors later sets the background
        // colour of container, which is this same view.
        background = context.getDrawable(R.color.APP_MAIN_COLOR)

        container.addView(tabLayout)
    }

    /**
     * Set by setupWithConfig and null until its first call, so setAuthorization called earlier
     * only records the flag.
     */
    var _lastConfig: MeetingAppBarConfig? = null
    /**
     * Starts false, so any config requiring authorization collapses the bar until
     * setAuthorization(true) is called.
     */
    private var authorized: Boolean = false

    fun setAuthorization(isAuthorized: Boolean) {
        authorized = isAuthorized
        // Re-runs the gate immediately, so logging in or out expands or collapses the current bar
        // without rebuilding the config.
        _lastConfig?.let { setupAuthorizationVisibility(it) }
    }

    // Each bit of flags toggles the visibility of one app bar button
    private fun setupButtons(flags: Int) {
        // Example: flags 0x44 (withSearch plus withSave) makes the search and save buttons visible
        // and sets all eleven other controls to GONE. Bit 0x1 shows the filter container but
        // leaves the indicator inside it as it was.
        findViewById<FrameLayout>(R.id.appbar_filter_container).visibility = if (0 != (flags and 0x1)) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_edit_button).visibility               = if (0 != (flags and 0x2))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_search_button).visibility             = if (0 != (flags and 0x4)) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_info_button).visibility               = if (0 != (flags and 0x8))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_dots_button).visibility               = if (0 != (flags and 0x10))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_settings_button).visibility           = if (0 != (flags and 0x20))   View.VISIBLE else View.GONE
        findViewById<Button>(R.id.appbar_save_button).visibility                  = if (0 != (flags and 0x40))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_qr_button).visibility                 = if (0 != (flags and 0x80))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_ticket_button).visibility             = if (0 != (flags and 0x100))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_availability_button).visibility       = if (0 != (flags and 0x200))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_sort_button).visibility               = if (0 != (flags and 0x400))   View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.appbar_person_avatar_container).visibility = if (0 != (flags and 0x800))   View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.appbar_video_call_button).visibility         = if (0 != (flags and 0x1000))   View.VISIBLE else View.GONE
    }

    // 1 shows the back arrow, 2 the close icon, anything else hides the exit button
    private fun setupExitIcon(iconType: Int) {
        // This is re-bound on every call, so a listener set through setOnExitClickListener is
        // replaced by navigateUp whenever setupWithConfig or useBackExitIcon runs. The cast throws
        // at click time if the context is not an AppCompatActivity.
        findViewById<ImageView>(R.id.appbar_exit_button).setOnClickListener { (context as AppCompatActivity).findNavController(
            R.id.main_nav_host_fragment
        ).navigateUp() }
        // The default config value 0 falls into the else branch, so a bar configured without
        // withBackIcon or withCloseIcon has no exit button.
        when (iconType) {
            1 -> {
                findViewById<ImageView>(R.id.appbar_exit_button).setImageDrawable(context.getDrawable(R.drawable.icon_left_long))
                findViewById<ImageView>(R.id.appbar_exit_button).makeVisible()
            }
            2 -> {
                findViewById<ImageView>(R.id.appbar_exit_button).setImageDrawable(context.getDrawable(R.drawable.icon_x_3))
                findViewById<ImageView>(R.id.appbar_exit_button).makeVisible()
            }
            else -> findViewById<ImageView>(R.id.appbar_exit_button).makeGone()
        }
    }

    private fun setupTabs(config: MeetingAppBarConfig) {
        if(config.isTabsEnabled) {
            tabLayout.makeVisible()
        } else {
            tabLayout.makeGone()
        }
    }

    private fun setupTitle(titleId: Int) {
        // A titleId of 0 means no resource, and the previous text stays, including text set
        // through setTitle.
        if (titleId != 0) {
            findViewById<TextView>(R.id.appbar_title).text = context.getString(titleId)
        }
    }

    /**
     * Hides the bar only when the config demands authorization and the flag is false. In every
     * other case the bar is expanded again.
     */
    private fun setupAuthorizationVisibility(config: MeetingAppBarConfig) {
        if (config.isAuthorizationRequired && !authorized) {
            hideAppBar()
        } else {
            showAppBar()
        }
    }

    /**
     * Every icon is tinted with SRC_IN, which keeps each icon's shape but replaces its colours
     * with textColor.
     */
    private fun applyColors(bcgColor: Int, textColor: Int) {
        container.setBackgroundColor(bcgColor)

        tabLayout.setBackgroundColor(bcgColor)
        // Normal and selected tab text get the same colour, so only the indicator marks the
        // selected tab.
        tabLayout.setTabTextColors(textColor, textColor)
        tabLayout.setSelectedTabIndicatorColor(textColor)

        findViewById<TextView>(R.id.appbar_title).setTextColor(textColor)
        findViewById<Button>(R.id.appbar_save_button).setTextColor(textColor)
        findViewById<ImageView>(R.id.appbar_exit_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_filter_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_sort_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_edit_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_search_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_qr_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_info_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_dots_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_settings_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_ticket_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_availability_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.appbar_video_call_button).setColorFilter(textColor, PorterDuff.Mode.SRC_IN)

        // The indicator's background must be a GradientDrawable, or this cast throws a
        // ClassCastException.
        val filterIndicator = findViewById<View>(R.id.appbar_filter_indicator).background as GradientDrawable
        filterIndicator.setColor(ColorStateList.valueOf(textColor))
    }

    /**
     * showFilter also shows the indicator, while showFilterWithoutIndicator shows the container
     * and hides it.
     */
    fun showFilter() {
        findViewById<FrameLayout>(R.id.appbar_filter_container).makeVisible()
        findViewById<View>(R.id.appbar_filter_indicator).makeVisible()
    }

    fun showInfoButton() {
        findViewById<ImageView>(R.id.appbar_info_button).makeVisible()
    }

    fun showSortButton() {
        findViewById<ImageView>(R.id.appbar_sort_button).makeVisible()
    }

    fun showTicketButton() {
        findViewById<ImageView>(R.id.appbar_ticket_button).makeVisible()
    }

    /**
     * Without a given centre, the reveal point is the search button's centre in its parent's
     * coordinates. Example: a button at x=900, y=20 with a 96×96 size yields (948, 68), stored
     * under the two reveal extras.
     */
    fun createSearchIntent(context: Context, citrcularRevealCenter : Pair<Int, Int>?, searchConfig: SearchConfig): Intent {
        var coord = citrcularRevealCenter
        val intent =Intent(context, SearchActivity::class.java)
        if(citrcularRevealCenter == null) {
            coord = findViewById<ImageView>(R.id.appbar_search_button).centerOf()
        }
        intent.putExtra("EXTRA_SEARCH_CONFIG", searchConfig)
        // coord is non-null here because centerOf always returns a Pair.
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", coord!!.first)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", coord.second)
        return intent
    }

    fun disableSaveButton() {
        // Clickable and enabled are both changed, so the button stops taking clicks and also shows
        // its disabled state.
        findViewById<Button>(R.id.appbar_save_button).apply {
            isClickable = false
            isEnabled = false
        }
    }

    fun enableSaveButton() {
        findViewById<Button>(R.id.appbar_save_button).apply {
            isClickable = true
            isEnabled = true
        }
    }

    fun hideAvailabilityButton() {
        findViewById<ImageView>(R.id.appbar_availability_button).makeGone()
    }

    fun hideDotsButton() {
        findViewById<ImageView>(R.id.appbar_dots_button).makeGone()
    }

    fun resetElevation() {
        // View.elevation is in pixels, so resetElevation and raiseElevation switch between 0 px
        // and 4 px.
        elevation = 0f
    }

    fun hideFilter() {
        findViewById<FrameLayout>(R.id.appbar_filter_container).makeGone()
    }

    fun showFilterWithoutIndicator() {
        findViewById<FrameLayout>(R.id.appbar_filter_container).makeVisible()
        findViewById<View>(R.id.appbar_filter_indicator).makeGone()
    }

    fun hideInfoButton() {
        findViewById<ImageView>(R.id.appbar_info_button).makeGone()
    }

    fun hideSortButton() {
        findViewById<ImageView>(R.id.appbar_sort_button).makeGone()
    }

    fun hideTicketButton() {
        findViewById<ImageView>(R.id.appbar_ticket_button).makeGone()
    }

    fun showAppBar() {
        // Only the height field is changed. setupWithConfig follows this with requestLayout, and
        // this needs layout params, which the bar has once it sits in a parent.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun hideAppBar() {
        layoutParams.height = 0
    }

    fun hideVideoCallButton() {
        findViewById<ImageView>(R.id.appbar_video_call_button).makeGone()
    }

    fun clearPerson() {
        // Clears the avatar picture, the initials and the click listener, undoing what setPerson
        // bound.
        findViewById<ImageView>(R.id.appbar_person_avatar_image_view).setImageDrawable(null)
        findViewById<TextView>(R.id.appbar_person_initials_text_view).text = ""
        findViewById<FrameLayout>(R.id.appbar_person_avatar_container).setOnClickListener(null)
    }

    fun resetColors() {
        applyColors(ContextCompat.getColor(context, R.color.APP_MAIN_COLOR), ContextCompat.getColor(context, R.color.APP_MAIN_TEXT_COLOR))
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Pads the inner layout by the status-bar inset, so the content sits below the status bar
        // while the bar background extends beneath it.
        findViewById<LinearLayout>(R.id.app_bar_layout).setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return super.onApplyWindowInsets(insets)
    }

    fun setEventColors(colors: EventColorsDomainModel) {
        // Color.parseColor throws IllegalArgumentException for an unparsable string; "#1A2B3C" is
        // accepted.
        applyColors(Color.parseColor(colors.mainColor), Color.parseColor(colors.mainTextColor))
    }

    fun setOnAvailabilityClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_availability_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnDotsClickListener(callback: (View) -> Unit) {
        // Unlike most of these callbacks, this one receives the dots button view rather than the
        // app bar.
        findViewById<ImageView>(R.id.appbar_dots_button).setOnClickListener { callback.invoke(findViewById<ImageView>(R.id.appbar_dots_button)) }
    }

    fun setOnEditClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_edit_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnExitClickListener(callback: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_exit_button).setOnClickListener { callback() }
    }

    fun setOnFilterClickListener(callback: (MeetingAppBar) -> Unit) {
        // The listener sits on the inner filter button, not on the container that setupButtons and
        // showFilter toggle.
        findViewById<ImageView>(R.id.appbar_filter_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnInfoClickListener(callback: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_info_button).setOnClickListener { callback() }
    }

    fun setOnQrClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_qr_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnSaveClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<Button>(R.id.appbar_save_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnSearchClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_search_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnSettingsClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_settings_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnSortClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_sort_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnTicketClickListener(callback: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(R.id.appbar_ticket_button).setOnClickListener { callback.invoke(this) }
    }

    fun setOnVideoCallListener(callback: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_video_call_button).setOnClickListener { callback() }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.appbar_title).text = title
    }

    fun setupWithConfig(config: MeetingAppBarConfig) {
        // The config is stored first, so a later setAuthorization can re-apply the gate for it.
        _lastConfig = config
        if(config.isVisible) {
            showAppBar()
            setupTitle(config.title)
            setupExitIcon(config.exitIcon)
            setupButtons(config.buttons)
            setupTabs(config)
            // This runs after showAppBar, so an unauthorized user sees the bar expanded and
            // immediately collapsed within the same call.
            setupAuthorizationVisibility(config)
        } else {
            // When isVisible is false, only the height changes; the title, buttons and tabs keep
            // their previous state.
            hideAppBar()
        }
        // Asks for a new layout pass so the height change from showAppBar or hideAppBar takes
        // effect.
        findViewById<LinearLayout>(R.id.app_bar_layout).requestLayout()
    }

    fun setPerson(person: IPerson, onAvatarClick: () -> Unit) {
        // The avatar click listener is bound before either display path, so both the picture path
        // and the initials path share it.
        findViewById<FrameLayout>(R.id.appbar_person_avatar_container).setOnClickListener { onAvatarClick() }
        var avatarFound = false
        person.picture?.apply {
            avatarFound = true
            // When a picture exists, only its thumbnail200Url is loaded, and the initials text
            // view is not touched.
            Picasso.get().loadImage(thumbnail200Url, findViewById<ImageView>(R.id.appbar_person_avatar_image_view))
        }

        if(!avatarFound) {
            findViewById<ImageView>(R.id.appbar_person_avatar_image_view).setImageDrawable(null)
            // Builds the initials from the first letter of firstName and the first letter of
            // department, both uppercased. Example: "kim" and "design" give "KD", and a null or
            // empty department gives "K". An empty firstName makes firstName[0] throw.
            findViewById<TextView>(R.id.appbar_person_initials_text_view).text = """${person.firstName[0].uppercaseChar()}${person.department?.firstOrNull()?.uppercaseChar() ?: ""}"""
        }
    }

    fun showAvailabilityButton() {
        findViewById<ImageView>(R.id.appbar_availability_button).makeVisible()
    }

    fun useBackExitIcon() {
        // Goes through setupExitIcon, so it also replaces any exit listener with navigateUp.
        setupExitIcon(1)
    }

    fun showDotsButton() {
        findViewById<ImageView>(R.id.appbar_dots_button).makeVisible()
    }

    fun raiseElevation() {
        elevation = 4f
    }

    private fun View.centerOf(): Pair<Int, Int> {
        // x and y are relative to the parent and include translation. width / 2 is integer
        // division before it is added to the float coordinate.
        val imageCoordX = (x + width / 2).toInt()
        val imageCoordY = (y + height / 2).toInt()
        return Pair(imageCoordX, imageCoordY)
    }
}
