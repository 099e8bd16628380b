/*
 * Shows a full-screen popup that lets the user pick a session reminder offset or no reminder, and
 * hands the choice back to the host through ReminderCallbacks. Construction binds colors, texts
 * and click handlers, ticks the option matching the current reminder, and starts an enter
 * animation that fades the whole view in and slides the options container up. Every close path,
 * whether a choice, the close button or a touch outside the container, goes through dismiss, which
 * plays the exit animation. The window itself is only closed, and the activity's fullscreen flag
 * cleared, when that animation ends.
 */
package com.quaderel.app.ui.event.agenda.session.reminder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.widget.session.TextWithTickButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class SessionReminderOptionsPopup(
    private val _activity: Activity,
    private val _hostCallbacks: ReminderCallbacks,
    private val _eventColors: EventColorsDomainModel,
    private val reminderMillis: Long?,
    contentView: View,
    width: Int,
    height: Int,
    focused: Boolean
) : PopupWindow(contentView, width, height, focused), View.OnTouchListener {

    private val container: RelativeLayout = contentView.findViewById(ViewIds.container)

    private val closeButton: MaterialButton = contentView.findViewById(ViewIds.closeButton)

    private val reminder5MinButton: TextWithTickButton = contentView.findViewById(ViewIds.reminder5Min)
    private val reminder15MinButton: TextWithTickButton = contentView.findViewById(ViewIds.reminder15Min)
    private val reminder30MinButton: TextWithTickButton = contentView.findViewById(ViewIds.reminder30Min)
    private val noReminderButton: TextWithTickButton = contentView.findViewById(ViewIds.noReminder)

    /**
     * Built on first access to value. setupAnimationListeners touches both animators during
     * construction, so each is created once and reused.
     */
    private val enterAnimation = lazy {
        val animatorSet = AnimatorSet()
        val fadeInAnimation = AnimatorInflater.loadAnimator(_activity, R.animator.fade_in_animation) as AnimatorSet

        val slideUpAnimation = AnimatorInflater.loadAnimator(_activity, R.animator.slide_up_animation) as AnimatorSet
        slideUpAnimation.setTarget(container)

        fadeInAnimation.setTarget(contentView)
        animatorSet.playTogether(fadeInAnimation, slideUpAnimation)
        animatorSet
    }

    private val exitAnimation = lazy {
        val animatorSet = AnimatorSet()
        val fadeOutAnimation = AnimatorInflater.loadAnimator(_activity, R.animator.fade_out_animation) as AnimatorSet

        val slideDownAnimation = AnimatorInflater.loadAnimator(_activity, R.animator.slide_down_animation) as AnimatorSet
        slideDownAnimation.setTarget(container)

        fadeOutAnimation.setTarget(contentView)
        animatorSet.playTogether(fadeOutAnimation, slideDownAnimation)
        animatorSet
    }

    /**
     * Listeners are attached before the enter animation starts so that its onAnimationStart sets
     * the fullscreen flag.
     */
    init {
        setupAnimationListeners()
        bindReminderOptions()

        enterAnimation.value.start()
    }

    private fun setupAnimationListeners() {
        enterAnimation.value.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                _activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })

        exitAnimation.value.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                _activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // Calls PopupWindow's own dismiss to actually close the window; the overridden
                // dismiss in this class only starts the exit animation.
                super@SessionReminderOptionsPopup.dismiss()
            }
        })
    }

    private fun bindReminderOptions() {
        // Color.parseColor throws IllegalArgumentException if either event color string cannot be
        // parsed, so construction fails on bad colors.
        val background = Color.parseColor(_eventColors.mainColor)
        val text = Color.parseColor(_eventColors.mainTextColor)

        // Values are reminder offsets in milliseconds: 5, 15 and 30 minutes
        when (reminderMillis) {
            // Only the option matching the current reminder gets a tick; any value other than
            // these four leaves every option unticked.
            null -> noReminderButton.showReminderImage()
            300000L -> reminder5MinButton.showReminderImage()
            900000L -> reminder15MinButton.showReminderImage()
            1800000L -> reminder30MinButton.showReminderImage()
        }

        with(closeButton) {
            backgroundTintList = ColorStateList.valueOf(background)
            setTextColor(text)
            setOnClickListener(::onCloseClicked)
        }

        with(reminder5MinButton) {
            setText(context.getString(R.string.session_reminder_5_min))
            setEventColors(_eventColors)

            setOnClickListener(::selectReminder5Min)
        }

        with(reminder15MinButton) {
            setText(context.getString(R.string.session_reminder_15_min))
            setEventColors(_eventColors)

            setOnClickListener(::selectReminder15Min)
        }

        with(reminder30MinButton) {
            setText(context.getString(R.string.session_reminder_30_min))
            setEventColors(_eventColors)

            setOnClickListener(::selectReminder30Min)
        }

        with(noReminderButton) {
            setText(context.getString(R.string.session_reminder_no_reminder))
            setEventColors(_eventColors)

            setOnClickListener(::selectNoReminder)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun selectReminder5Min(view: View) {
        // Each option reports its offset, or null for no reminder, before starting the close
        // animation, so the host gets the choice even though the window closes later.
        _hostCallbacks.onReminderSelected(300000L)
        dismiss()
    }

    private fun selectReminder15Min(view: View) {
        _hostCallbacks.onReminderSelected(900000L)
        dismiss()
    }

    private fun selectReminder30Min(view: View) {
        _hostCallbacks.onReminderSelected(1800000L)
        dismiss()
    }

    private fun selectNoReminder(view: View) {
        _hostCallbacks.onReminderSelected(null)
        dismiss()
    }

    /**
     * Closing is deferred to the exit animation. The isRunning check keeps a second tap or touch
     * during the exit from restarting it, and pausing the enter animation stops it if the user
     * closes before it has finished.
     */
    override fun dismiss() {
        if (!exitAnimation.value.isRunning) {
            exitAnimation.value.start()
        }

        enterAnimation.value.pause()
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Compares the touch's raw screen coordinates with the container's on-screen bounds, so
        // any touch outside the options area closes the popup. Returning false leaves the event
        // unconsumed for further handling.
        val visibleRect = Rect()
        container.getGlobalVisibleRect(visibleRect)

        if (!visibleRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismiss()
        }

        return false
    }

    /**
     * Implemented by the host to receive the chosen offset in milliseconds, or null when the user
     * picks no reminder.
     */
    interface ReminderCallbacks {
        fun onReminderSelected(millis: Long?)
    }

    companion object Factory {

        fun create(
            activity: Activity,
            hostCallbacks: ReminderCallbacks,
            eventColors: EventColorsDomainModel,
            reminderMillis: Long?,
            contentView: View
        ): SessionReminderOptionsPopup {
            // Uses MATCH_PARENT for both sizes and passes true for focusable, so the popup covers
            // the screen and takes input.
            return SessionReminderOptionsPopup(
                activity,
                hostCallbacks,
                eventColors,
                reminderMillis,
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            )
        }
    }
}
