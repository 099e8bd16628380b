/*
 * Shows a tappable checkbox whose state icon appears or disappears with a circular reveal
 * animation, and tints that icon with an event's main color. Checked state lives in one field.
 * Taps, toggle and the setters all change that field, but they differ in whether they animate the
 * icon, set its alpha directly, or leave it untouched.
 */
package com.quaderel.app.ui.widget.common

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.navigation.directions.ViewIds
import com.quaderel.domain.event.model.EventColorsDomainModel
import animation.CircularRevealAnimations
import pl.icevents.events.R

class MeetingCheckboxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private var checked = false
    private var eventColors: EventColorsDomainModel? = null

    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    init {
        inflate(getContext(), R.layout.layout_meeting_checkbox, this)
        // The icon starts hidden to match the initial unchecked state.
        imageViewState.alpha = 0f

        setOnClickListener {
            // Taps do nothing until a listener is registered. When one is, the state flips with
            // animation and the listener receives the new value.
            if (checkedChangeListener != null) {
                toggle()
                checkedChangeListener?.invoke(isChecked())
            }
        }
    }

    /**
     * Sets the state and icon instantly, with no animation, for binding from data.
     */
    private fun markChecked() {
        checked = true
        imageViewState.alpha = 1f
    }

    private fun markUnchecked() {
        checked = false
        imageViewState.alpha = 0f
    }

    fun toggle() {
        checked = !checked

        // The animator reveals the icon when the new state is checked and hides it otherwise.
        createToggleAnimator(checked).start()
    }

    fun createToggleAnimator(show: Boolean): Animator {
        val view = imageViewState
        // The reveal centers on the icon's midpoint in its parent's coordinates, for example x 10
        // and width 24 give cx 22.
        val cx = (view.x + view.width / 2).toInt()
        val cy = (view.y + view.height / 2).toInt()

        val animator = CircularRevealAnimations.createRevealAnimator(
            view,
            cx,
            cy,
            show
        )
        animator.doOnStart {
            if (show) {
                // A hidden icon has alpha 0, so it must become visible before the reveal can be
                // seen.
                view.alpha = 1f
            }
        }
        animator.doOnEnd {
            // The final alpha matches the target state, so an alpha of 0 keeps a hidden icon
            // hidden.
            view.alpha = if (!show) {
                0f
            } else {
                1f
            }
        }
        return animator
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setColorsAndChecked(checked: Boolean, eventColors: EventColorsDomainModel?) {
        this.eventColors = eventColors
        if (eventColors != null) {
            val mainColor = Color.parseColor(eventColors.mainColor)
            // For #FF2196F3 the multiplier truncates to 0x00DE690C, the per-channel complement.
            // Black pixels then become the main color and white pixels stay white.
            imageViewState.colorFilter = LightingColorFilter((0xFFFFFFFF - mainColor).toInt(), mainColor)
        }
        if (checked) {
            markChecked()
        } else {
            markUnchecked()
        }
    }

    /**
     * Changes only the field, leaving the icon's visibility as it was.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
    }

    private val imageViewState: ImageView
        get() = findViewById(ViewIds.meeting_checkbox_state_image)

}
