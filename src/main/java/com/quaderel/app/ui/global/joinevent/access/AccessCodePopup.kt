/*
 * A full-screen, focusable popup that takes an access code for one event and passes the typed text
 * to a host listener. When it is built, it first links the end of the exit animation to the real
 * window close. It then sets the click listeners, focuses the field, shows the keyboard and starts
 * the enter animation, which fades the whole content while sliding the inner container. Every call
 * to dismiss hides the keyboard and plays the exit animation, and the window only closes when that
 * animation ends. Submitting leaves the popup open, so the host decides what happens next and may
 * call resetError after a wrong code.
 */
package com.quaderel.app.ui.global.joinevent.access

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.showKeyboard
import com.rengwuxian.materialedittext.MaterialEditText
import pl.icevents.events.R
import app.navigation.directions.ViewIds

/**
 * This class is a popup for entering the access code which provides a UI for the user to enter the access code.
 *
 * Use the [create] function to create an instance of the [AccessCodePopup] class.
 *
 * @param _activity The activity that contains the view.
 * @param _hostCallbacks The callbacks for the [AccessCodePopup].
 * @param contentView The content view of the popup.
 * @param width The width of the popup.
 * @param height The height of the popup.
 * @param focusable A boolean indicating whether the popup should be focusable.
 *
 */
class AccessCodePopup(
    private val _activity: Activity,
    private val _hostCallbacks: AccessCodeSubmitListener,
    private val eventId: Int,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable) {

    /**
     * The host gets the event id and the raw field text; nothing here trims or checks it, so an
     * empty string is passed on as is.
     */
    interface AccessCodeSubmitListener {
        fun onAccessCodeSubmitted(eventId: Int, accessCode: String)
    }

    companion object {
        /**
         * Matches the parent in both dimensions and is focusable so the edit text can take typing;
         * building it does not show it.
         */
        fun create(
            activity: Activity,
            hostCallbacks: AccessCodeSubmitListener,
            eventId: Int,
            contentView: View
        ): AccessCodePopup {
            return AccessCodePopup(
                _activity = activity,
                _hostCallbacks = hostCallbacks,
                eventId = eventId,
                contentView = contentView,
                width = LinearLayout.LayoutParams.MATCH_PARENT,
                height = LinearLayout.LayoutParams.MATCH_PARENT,
                focusable = true
            )
        }
    }
    /**
     * Target of the slide animations, while the fade animations target the whole contentView.
     */
    private val contentLayout =
        contentView.findViewById<ConstraintLayout>(ViewIds.popup_access_code_container)

    private val submitButton = contentView.findViewById<MaterialButton>(ViewIds.popup_access_code_submit_button)
    private val _accessCodeEditText: MaterialEditText =
        contentView.findViewById<MaterialEditText>(ViewIds.popup_access_code_edit_text)
    private val _errorTextView = contentView.findViewById<TextView>(ViewIds.popup_access_code_error_text)
    private val closeButton = contentView.findViewById<ImageView>(ViewIds.popup_access_code_close_button)

    /**
     * Built on first use, which is the start call in init. Each inflated animator is cast to
     * AnimatorSet, so the animator resources must have a set as their root or construction throws
     * ClassCastException.
     */
    private val _enterAnimation: AnimatorSet by lazy {
        AnimatorSet().apply {
            val fadeIn = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.fade_in_animation
            ) as AnimatorSet
            val slideUp = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.slide_up_animation
            ) as AnimatorSet
            slideUp.setTarget(contentLayout)
            fadeIn.setTarget(contentView)
            playTogether(fadeIn, slideUp)
        }
    }

    /**
     * Mirrors the enter animation: contentView fades out while the container slides down, both at
     * once.
     */
    private val _exitAnimation: AnimatorSet by lazy {
        AnimatorSet().apply {
            val fadeOut = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.fade_out_animation
            ) as AnimatorSet
            val slideDown = AnimatorInflater.loadAnimator(
                _activity,
                R.animator.slide_down_animation
            ) as AnimatorSet
            slideDown.setTarget(
                contentLayout
            )
            fadeOut.setTarget(contentView)
            playTogether(fadeOut, slideDown)
        }
    }

    /**
     * The exit listener is attached before anything can call dismiss, so every exit animation ends
     * by closing the window. ADJUST_RESIZE lets the window resize for the keyboard shown by
     * setupListeners.
     */
    init {
        // Attach listener to _exitAnimation
        attachExitListener()


        setupListeners()

        _enterAnimation.start()
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    /**
     * Calls PopupWindow's own dismiss, skipping the override below; calling dismiss() here would
     * start the exit animation again instead of closing.
     */
    private fun finishDismiss() = super.dismiss()

    /**
     * Runs only once from init, and the lazy exit animation is a single instance, so it carries
     * exactly one listener.
     */
    private fun attachExitListener() {
        _exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                finishDismiss()
            }
        })
    }

    private fun setupListeners() {
        submitButton.setOnClickListener(this::onSubmitClicked)
        _accessCodeEditText.apply {
            requestFocus()
            showKeyboard()
        }
        closeButton.setOnClickListener(this::onCloseClicked)
    }

    /**
     * Only reports the code; the popup stays open until the host closes it or calls resetError.
     */
    private fun onSubmitClicked(view: View) {
        _hostCallbacks.onAccessCodeSubmitted(eventId, _accessCodeEditText.text.toString())
    }
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * The close button and outside callers all come through here. The isRunning check keeps
     * repeated calls from restarting the exit, so the window closes once. The enter animation is
     * paused so it stops animating the same views if it is still running.
     */
    override fun dismiss() {
        _accessCodeEditText.hideKeyboard()
        if (!_exitAnimation.isRunning) {
            _exitAnimation.start()
        }
        _enterAnimation.pause()
    }

    /**
     * Clears the field and shows the error text; nothing in this class hides that text again.
     */
    fun resetError() {
        _accessCodeEditText.setText("")
        _errorTextView.makeVisible()
    }
}
