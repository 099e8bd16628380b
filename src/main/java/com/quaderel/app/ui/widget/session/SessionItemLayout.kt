/*
 * A session row that inflates its layout and stacks a selected and an unselected button, flipping
 * between them with two animator sets when either is tapped. Each tap toggles the private selected
 * flag and reports the new value to the listener set through setOnSelectionChangeListener.
 * setSelection puts the buttons into a still state without animating, and it should run before any
 * tap so the flag matches what is shown. The other setters fill in the title, subtitle, times,
 * path tint, button icons and the video call button.
 */
package com.quaderel.app.ui.widget.session

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class SessionItemLayout(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    /**
     * Both animator sets are loaded once in init and given new targets on each flip, so the same
     * instances are reused for every tap.
     */
    private var flipInAnimator: AnimatorSet
    private var flipOutAnimator: AnimatorSet
    private var _onSelectionChangeListener: ((Boolean) -> Unit)? = null

    /**
     * True while the selected button is the one on show; taps and setSelection write it, and
     * animateFlip reads it to pick which button flips out.
     */
    private var selected: Boolean = false

    /**
     * The order matters: animateFlip reads the old flag, then the flag is toggled, then the
     * listener gets the new value. For example, from false the unselected button flips out, the
     * selected one flips in, and the listener receives true.
     */
    private val clickListener = View.OnClickListener {
        animateFlip()
        selected = !selected
        _onSelectionChangeListener?.invoke(selected)
    }

    init {
        inflate(context, R.layout.layout_session_item, this)

        flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_in_animation) as AnimatorSet
        flipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_out_animation) as AnimatorSet

        // Both buttons share one listener, so a tap on either button toggles the state.
        findViewById<ImageView>(ViewIds.unselected_button).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.selected_button).setOnClickListener(clickListener)
    }

    // Flips the currently shown button out and the other one in.
    private fun animateFlip() {
        // A false flag means the unselected button is the one showing, so that button flips out.
        if (!selected) {
            flipOutAnimator.setTarget(findViewById<ImageView>(ViewIds.unselected_button))
            flipInAnimator.setTarget(findViewById<ImageView>(ViewIds.selected_button))
        } else {
            flipOutAnimator.setTarget(findViewById<ImageView>(ViewIds.selected_button))
            flipInAnimator.setTarget(findViewById<ImageView>(ViewIds.unselected_button))
        }
        // Both sets start together; their timing comes from the animator resources.
        flipOutAnimator.start()
        flipInAnimator.start()
    }

    /**
     * Tints the path view's background instead of replacing it, so the drawable's shape stays.
     */
    fun setPathColor(colorHex: String) {
        val pathView = findViewById<View>(ViewIds.path_view)

        // Falls back to transparent when the hex string cannot be parsed.
        var parsedColor = Color.TRANSPARENT

        try {
            parsedColor = Color.parseColor(colorHex)
        } catch (ignored: IllegalArgumentException) {
        }

        ViewCompat.setBackgroundTintList(pathView, ColorStateList.valueOf(parsedColor))
    }

    /**
     * The click runs only onClickListener. A null colorHex keeps the current tints; otherwise the
     * icon and the background get the same color. A hex string that cannot be parsed throws here,
     * because nothing catches it.
     */
    fun setVideoCallButton(videoCallUrl: String, colorHex: String?, onClickListener: () -> Unit) {
        val button = findViewById<ImageView>(ViewIds.video_call_button)

        button.setOnClickListener {
            onClickListener.invoke()
        }
        // Clips the button's content to its outline, such as a rounded background.
        button.clipToOutline = true

        if (colorHex != null) {
            val tintColor = ColorStateList.valueOf(Color.parseColor(colorHex))
            button.imageTintList = tintColor
            button.backgroundTintList = tintColor
        }

        // Every call shows the button, and hideVideoCallButton is its counterpart; a recycled row
        // needs one of the two on each bind.
        button.makeVisible()
    }

    fun hideVideoCallButton() {
        val button = findViewById<ImageView>(ViewIds.video_call_button)
        button.makeGone()
    }

    /**
     * The one-argument setColorFilter tints with SRC_ATOP. A null tint leaves any earlier filter
     * on the view, and the same holds for the unselected button.
     */
    fun setSelectedButtonIcon(@DrawableRes iconId: Int, iconTintColor: String?) {
        val selectedButton = findViewById<ImageView>(ViewIds.selected_button)
        val correctIcon = ContextColors.getDrawable(context, iconId)
        selectedButton.setImageDrawable(correctIcon)

        iconTintColor?.let {
            selectedButton.setColorFilter(Color.parseColor(it))
        }
    }

    fun setUnselectedButtonIcon(@DrawableRes iconId: Int, iconTintColor: String?) {
        val unselectedButton = findViewById<ImageView>(ViewIds.unselected_button)
        val correctIcon = ContextColors.getDrawable(context, iconId)
        unselectedButton.setImageDrawable(correctIcon)

        iconTintColor?.let {
            unselectedButton.setColorFilter(Color.parseColor(it))
        }
    }

    fun setUnselectedScaleType(scaleType: ImageView.ScaleType) {
        findViewById<ImageView>(ViewIds.unselected_button).scaleType = scaleType
    }

    fun setOnSelectionChangeListener(listener: (Boolean) -> Unit) {
        _onSelectionChangeListener = listener
    }

    /**
     * Null or empty text leaves the old text and visibility untouched, so the caller must hide the
     * view when a recycled row has no subtitle.
     */
    fun setSubtitle(text: String?) {
        if (!text.isNullOrEmpty()) {
            val subtitle = findViewById<TextView>(ViewIds.session_subtitle_text_view)
            subtitle.text = text
            subtitle.makeVisible()
        }
    }

    /**
     * As with the subtitle, null or empty text keeps whatever the view showed before.
     */
    fun setTitle(text: String?) {
        if (!text.isNullOrEmpty()) {
            val title = findViewById<TextView>(ViewIds.session_title_text_view)
            title.text = text
            title.makeVisible()
        }
    }

    fun setStartTime(date: String) {
        findViewById<TextView>(ViewIds.session_start_time_text_view).text = date
    }

    fun setEndTime(date: String) {
        findViewById<TextView>(ViewIds.session_end_time_text_view).text = date
    }

    /**
     * Sets alpha to 1 and rotationY to 0 on the shown button and alpha to 0 on the other, which
     * clears any half-finished flip. It neither animates nor calls the selection listener.
     */
    fun setSelection(isSelected: Boolean) {
        if (isSelected) {
            val acceptButton = findViewById<ImageView>(ViewIds.selected_button)
            acceptButton.makeVisible()
            acceptButton.alpha = 1f
            acceptButton.rotationY = 0f

            findViewById<ImageView>(ViewIds.unselected_button).alpha = 0f
        } else {
            findViewById<ImageView>(ViewIds.selected_button).alpha = 0f

            val addButton = findViewById<ImageView>(ViewIds.unselected_button)
            addButton.makeVisible()
            addButton.alpha = 1f
            addButton.rotationY = 0f
        }
        selected = isSelected
    }

    /**
     * Overload for a color resource, resolved through ContextCompat under its import alias.
     */
    fun setPathColor(@ColorRes colorId: Int) {
        val pathView = findViewById<View>(ViewIds.path_view)

        val parsedColor = ContextColors.getColor(context, colorId)
        ViewCompat.setBackgroundTintList(pathView, ColorStateList.valueOf(parsedColor))
    }

}
