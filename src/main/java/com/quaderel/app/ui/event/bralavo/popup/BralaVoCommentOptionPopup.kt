/*
 * Shows a full-window, focusable popup of actions for one comment (open the author's profile,
 * edit, delete, close) and forwards the chosen action to a CommentOptionListener.
 * Factory.newInstance builds it, and the init block wires the click handlers, fills the profile
 * label and starts the fade-in/slide-up enter animation as soon as the object is built. Every
 * close path goes through the overridden dismiss, which only plays the exit animation. The window
 * is removed by PopupWindow.dismiss in the exit animator's end callback, which also clears the
 * full-screen flag set when the enter animation started.
 */
package com.quaderel.app.ui.event.bralavo.popup

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class BralaVoCommentOptionPopup(
    private val _activity: Activity,
    private val commentId: Int,
    private val _user: UserDomainModel,
    private val isOwner: Boolean,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {

    /**
     * Each action button maps to one callback, which gets either the commentId or the user's id
     * given to the constructor.
     */
    interface CommentOptionListener {
        fun onOpenProfile(userId: String)
        fun onEdit2(commentId: Int)
        fun onDelete2(commentId: Int)
    }

    private val popupContainer: RelativeLayout = contentView.findViewById(R.id.popupContainer2)
    private val ownerButtonsContainer: LinearLayout = contentView.findViewById(R.id.ownerButtonsContainer2)

    private val editButton: TextView = contentView.findViewById(R.id.editButton2)
    private val deleteButton: TextView = contentView.findViewById(R.id.deleteButton2)
    private val openProfileButton: TextView = contentView.findViewById(R.id.openProfileButton2)

    private val closeButton: MaterialButton = contentView.findViewById(R.id.closeButton2)

    /**
     * Every action handler reads this without a check, so tapping an action before setListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _listener: CommentOptionListener

    /**
     * Built on first access, which is setupAnimationListeners in init. By then the findViewById
     * fields above are set, because property initializers and init run in declaration order. The
     * inflated resources must have a set at their root, or the cast throws ClassCastException.
     */
    private val enterAnimator by lazy {
        AnimatorSet().apply {
            val contentViewAnimator =
                AnimatorInflater.loadAnimator(_activity, R.animator.fade_in_animation) as AnimatorSet
            val containerAnimator =
                AnimatorInflater.loadAnimator(_activity, R.animator.slide_up_animation) as AnimatorSet

            containerAnimator.setTarget(popupContainer)
            contentViewAnimator.setTarget(contentView)
            playTogether(contentViewAnimator, containerAnimator)
        }
    }
    private val exitAnimator by lazy {
        AnimatorSet().apply {
            val contentViewAnimator =
                AnimatorInflater.loadAnimator(_activity, R.animator.fade_out_animation) as AnimatorSet
            val containerAnimator =
                AnimatorInflater.loadAnimator(_activity, R.animator.slide_down_animation) as AnimatorSet

            containerAnimator.setTarget(popupContainer)
            contentViewAnimator.setTarget(contentView)
            playTogether(contentViewAnimator, containerAnimator)
        }
    }

    init {
        setupAnimationListeners()
        setupClickListeners()
        bindProfileText()
        enterAnimator.start()
    }

    private fun bindProfileText() {
        val s = contentView.context.resources.getString(
            R.string.bralavo_open_user_profile,
            "${_user.firstName} ${_user.department}"
        )
        // The name is already inserted by getString, so the text is used as is.
        openProfileButton.text = s
    }

    fun setListener(listener: CommentOptionListener) {
        this._listener = listener
    }

    private fun setupAnimationListeners() {
        enterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                _activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })

        // The popup is only removed here, after the slide-down has played. It calls super because
        // the overridden dismiss would just start the animation again.
        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                _activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                super@BralaVoCommentOptionPopup.dismiss()
            }
        })
    }

    private fun setupClickListeners() {
        closeButton.setOnClickListener { onCloseClick(it) }
        openProfileButton.setOnClickListener { onOpenProfileClick(it) }

        editButton.setOnClickListener { onEditClick(it) }
        deleteButton.setOnClickListener { onDeleteClick(it) }

        if (!isOwner) {
            ownerButtonsContainer.makeGone()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Here dismiss runs before the callback. Because dismiss only starts the exit animation, the
     * window is still shown while the listener runs.
     */
    private fun onOpenProfileClick(view: View) {
        dismiss()
        _listener.onOpenProfile(_user.id)
    }

    private fun onEditClick(view: View) {
        dismiss()
        _listener.onEdit2(commentId = commentId)
    }

    private fun onDeleteClick(view: View) {
        dismiss()
        _listener.onDelete2(commentId = commentId)
    }

    /**
     * A call made while the exit animation is running does not restart it. Pausing the enter
     * animator keeps a still-running fade-in from animating the same views alongside the fade-out.
     */
    override fun dismiss() {
        if (!exitAnimator.isRunning) {
            exitAnimator.start()
        }
        enterAnimator.pause()
    }

    /**
     * A touch whose raw screen coordinates fall outside the container's on-screen rectangle closes
     * the popup. For example, a tap at y=100 above a container spanning y=800..1600 closes it.
     * Returning false leaves the event unconsumed.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val containerBounds = Rect()
        popupContainer.getGlobalVisibleRect(containerBounds)

        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        if (!containerBounds.contains(x, y)) {
            dismiss()
        }
        return false
    }

    companion object Factory {
        fun newInstance(
            activity: Activity,
            commentId: Int,
            user: UserDomainModel,
            isOwner: Boolean,
            contentView: View
        ): BralaVoCommentOptionPopup {
            // MATCH_PARENT in both directions makes the popup span the whole window, and focusable
            // is always true.
            return BralaVoCommentOptionPopup(
                _activity = activity,
                commentId = commentId,
                _user = user,
                isOwner = isOwner,
                contentView = contentView,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT,
                focusable = true
            )
        }
    }
}
