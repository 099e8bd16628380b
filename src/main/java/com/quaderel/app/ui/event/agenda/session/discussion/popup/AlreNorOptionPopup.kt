/*
 * Shows a full-screen options popup for one user in a session discussion. It offers a profile
 * action, an optional delete action and a close button. Construction wires the listeners, fills
 * the user label and starts the enter animation, which sets the activity's fullscreen flag. Every
 * close path goes through the overridden dismiss, which only starts the exit animation. The window
 * really closes, and the fullscreen flag is cleared, when that animation ends.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.popup

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class AlreNorOptionPopup(
    private val _activity: Activity,
    private val sessionId: Int,
    private val _user: UserDomainModel,
    private val canDelete: Boolean,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {

    /**
     * Slide animations move this inner panel, and onTouch treats its on-screen bounds as the
     * inside of the popup.
     */
    private val container: RelativeLayout =
        contentView.findViewById<RelativeLayout>(ViewIds.popupContainer)

    private val userNameText = contentView.findViewById<TextView>(ViewIds.popupProfileButton)

    private val _deleteButton = contentView.findViewById<TextView>(ViewIds.popupDeleteButton)

    private val _deleteButtonSeparator = contentView.findViewById<View>(ViewIds.popupDeleteSeparator)

    private val closeButton = contentView.findViewById<MaterialButton>(ViewIds.popupCloseButton)

    /**
     * Lazy, but attachAnimationListeners reads it during init, so it is built at construction. The
     * fade runs on the whole content view while the slide runs on the container, both at the same
     * time.
     */
    private val enterAnimation: AnimatorSet by lazy {
        val animatorSet = AnimatorSet()
        val fadeAnimator =
            AnimatorInflater.loadAnimator(_activity, R.animator.fade_in_animation) as AnimatorSet
        val slideAnimator =
            AnimatorInflater.loadAnimator(_activity, R.animator.slide_up_animation) as AnimatorSet

        slideAnimator.setTarget(container)
        fadeAnimator.setTarget(contentView)

        animatorSet.playTogether(fadeAnimator, slideAnimator)

        animatorSet
    }

    private val exitAnimation: AnimatorSet by lazy {
        val animatorSet = AnimatorSet()
        val fadeAnimator =
            AnimatorInflater.loadAnimator(_activity, R.animator.fade_out_animation) as AnimatorSet
        val slideAnimator =
            AnimatorInflater.loadAnimator(_activity, R.animator.slide_down_animation) as AnimatorSet

        slideAnimator.setTarget(container)
        fadeAnimator.setTarget(contentView)

        animatorSet.playTogether(fadeAnimator, slideAnimator)

        animatorSet
    }

    /**
     * Set only through setListener; a delete or profile tap before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _listener: OptionListener

    /**
     * Listeners are attached before enterAnimation.start so that the enter start callback fires
     * and sets the fullscreen flag.
     */
    init {
        attachAnimationListeners()
        setupClickListeners()
        bindUserName()

        enterAnimation.start()
    }

    // Dismisses the window without running the exit animation.
    private fun performSuperDismiss() {
        // Called from the exit animation's end listener, because this class's own dismiss only
        // starts that animation.
        super.dismiss()
    }

    /**
     * The string resource gets one argument, first name and department joined by a space, so X and
     * Y give "X Y"; the outer "%s" format passes the result through unchanged.
     */
    private fun bindUserName() {
        userNameText.text = String.format(
            "%s",
            contentView.context.resources.getString(
                R.string.bralavo_open_user_profile,
                "${_user.firstName} ${_user.department}"
            )
        )
    }

    private fun attachAnimationListeners() {
        enterAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                _activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })

        exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                _activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                performSuperDismiss()
            }
        })
    }

    private fun setupClickListeners() {
        closeButton.setOnClickListener { onCloseClick(it) }

        // The delete button and its separator are shown or hidden together, and only a popup
        // allowed to delete gets a delete click handler.
        if (canDelete) {
            _deleteButtonSeparator.makeVisible()
            _deleteButton.makeVisible()
            _deleteButton.setOnClickListener { onDeleteClick(it) }
        } else {
            _deleteButton.makeGone()
            _deleteButtonSeparator.makeGone()
        }
        userNameText.setOnClickListener { onProfileClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The listener is told first and the popup then animates out; the profile action keeps the
     * same order.
     */
    private fun onDeleteClick(view: View) {
        _listener.onDeleteRequested(sessionId)
        dismiss()
    }

    private fun onProfileClick(view: View) {
        _listener.onProfileRequested(_user.id)
        dismiss()
    }

    /**
     * May be called several times, for example by a button tap and an outside touch. The isRunning
     * check keeps a running exit animation from restarting, and pausing enterAnimation stops it if
     * the popup closes mid-entry.
     */
    override fun dismiss() {
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        enterAnimation.pause()
    }

    fun setListener(listener: OptionListener) {
        _listener = listener
    }

    /**
     * Returns false, so the touch is never consumed. Raw screen coordinates are compared with the
     * container's global visible rectangle, so a touch anywhere outside the panel starts
     * dismissal.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val rect = Rect()
        container.getGlobalVisibleRect(rect)
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) { // outside of popup
            dismiss()
        }
        return false
    }

    companion object {

        /**
         * Both MATCH_PARENT sizes make the popup cover the window, and true makes it focusable.
         */
        fun create(
            activity: Activity,
            sessionId: Int,
            user: UserDomainModel,
            canDelete: Boolean,
            contentView: View,
        ) = AlreNorOptionPopup(
            activity,
            sessionId,
            user,
            canDelete,
            contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            true
        )
    }

    interface OptionListener {

        fun onDeleteRequested(sessionId: Int)

        fun onProfileRequested(userId: String)
    }
}
