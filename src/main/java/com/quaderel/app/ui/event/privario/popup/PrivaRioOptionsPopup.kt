/*
 * Shows a full-screen options menu for one photo and reports the user's choice of delete or report
 * to the host through PrivaRioOptionsCallbacks. Construction attaches the animator listeners,
 * decides which buttons are visible, then starts the enter animation, which switches the activity
 * window to full screen. Each exit path goes through the overridden dismiss, which plays the exit
 * animation. Only the end of that animation clears the full-screen flag and closes the window for
 * real. Delete and report install an OnDismissListener before dismissing, so the host is told only
 * after the popup has actually closed.
 */
package com.quaderel.app.ui.event.privario.popup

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
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.privario.PrivaRioDomainModel
import pl.icevents.events.R
import app.navigation.directions.ViewIds

/**
 * Factory.create builds it with MATCH_PARENT width and height and makes it focusable.
 */
class PrivaRioOptionsPopup(
    private val activity: Activity,
    private val photo: PrivaRioDomainModel,
    private val canDelete: Boolean,
    private val hostCallbacks: PrivaRioOptionsCallbacks,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable), View.OnTouchListener {

    private val menuLayout: RelativeLayout = contentView.findViewById(ViewIds.optionsMenuLayout)

    private val deleteButton: TextView = contentView.findViewById(ViewIds.optionsDeleteButton)
    private val deleteButtonSeparator: View = contentView.findViewById(ViewIds.optionsDeleteSeparator)

    private val reportButton: TextView = contentView.findViewById(ViewIds.optionsReportButton)
    private val reportButtonSeparator: View = contentView.findViewById(ViewIds.optionsReportSeparator)

    private val cancelButton: MaterialButton = contentView.findViewById(ViewIds.optionsCancelButton)

    /**
     * Built lazily but first used in init, so it exists before the popup appears. The fade targets
     * the whole content view, while the slide moves only the menu.
     */
    private val enterAnimator = lazy {
        val enterAnimator = AnimatorSet()

        val background = AnimatorInflater.loadAnimator(activity, R.animator.fade_in_animation) as AnimatorSet
        val content = AnimatorInflater.loadAnimator(activity, R.animator.slide_up_animation) as AnimatorSet

        content.setTarget(menuLayout)
        background.setTarget(contentView)

        enterAnimator.playTogether(background, content)

        enterAnimator
    }
    private fun getEnterAnimator() = enterAnimator.value

    private val exitAnimator = lazy {
        val exitAnimator = AnimatorSet()

        val background = AnimatorInflater.loadAnimator(activity, R.animator.fade_out_animation) as AnimatorSet
        val content = AnimatorInflater.loadAnimator(activity, R.animator.slide_down_animation) as AnimatorSet

        content.setTarget(menuLayout)
        background.setTarget(contentView)

        exitAnimator.playTogether(background, content)

        exitAnimator
    }
    private fun getExitAnimator() = exitAnimator.value

    /**
     * The overridden dismiss only animates, so this helper is the one route to PopupWindow's real
     * dismiss. The exit listener calls it from inside its anonymous object.
     */
    private fun callSuperDismiss() {
        super.dismiss()
    }

    /**
     * Listeners must be attached before start. Otherwise onAnimationStart could be missed and the
     * window would not go full screen.
     */
    init {
        initAnimatorListeners()
        setupButtons()

        getEnterAnimator().start()
    }

    private fun initAnimatorListeners() {
        getEnterAnimator().addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                @Suppress("Deprecation")
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })

        // The popup is really dismissed only once the exit animation has finished
        getExitAnimator().addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                activity.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                callSuperDismiss()
            }
        })
    }

    private fun setupButtons() {
        // Report is offered only when the photo cannot be deleted and is not already reported. For
        // example, canDelete=false with isReported=true hides both delete and report, leaving only
        // cancel.
        if (canDelete || photo.isReported) {
            reportButton.makeGone()
            reportButtonSeparator.makeGone()
        } else {
            reportButton.makeVisible()
            reportButtonSeparator.makeVisible()
        }

        if (canDelete) {
            deleteButton.makeVisible()
            deleteButtonSeparator.makeVisible()
        } else {
            deleteButton.makeGone()
            deleteButtonSeparator.makeGone()
        }

        deleteButton.setOnClickListener(this::onDeleteButtonClick)
        reportButton.setOnClickListener(this::onReportButtonClick)
        cancelButton.setOnClickListener(this::onCancelClick)
    }

    private fun onDeleteButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The listener fires from callSuperDismiss at the end of the exit animation, so onDeleted
        // arrives after the popup is gone. A later setOnDismissListener call replaces this one,
        // and only the last choice is reported.
        setOnDismissListener(this::notifyDeleted)
        dismiss()
    }

    private fun notifyDeleted() {
        hostCallbacks.onDeleted(photo.id)
    }

    private fun onReportButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setOnDismissListener(this::notifyReported)
        dismiss()
    }

    private fun notifyReported() {
        hostCallbacks.onReported(photo.id)
    }

    /**
     * No dismiss listener is set here, so cancelling closes the popup without any host callback.
     */
    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    override fun dismiss() {
        // The guard stops repeated calls, such as a tap outside while already closing, from
        // restarting the exit animation. Pausing the enter animation stops it from running
        // alongside the exit animation on the same targets.
        if (getExitAnimator().isRunning.not()) {
            getExitAnimator().start()
        }
        getEnterAnimator().pause()
    }

    /**
     * Compares raw screen coordinates with the menu's global visible rectangle. Any touch outside
     * the menu dismisses the popup. Returning false leaves the event unconsumed.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val menuRect = Rect()
        menuLayout.getGlobalVisibleRect(menuRect)

        if (!menuRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismiss()
        }

        return false
    }

    companion object Factory {

        fun create(
            activity: Activity,
            photo: PrivaRioDomainModel,
            canDelete: Boolean,
            hostCallbacks: PrivaRioOptionsCallbacks,
            view: View
        ): PrivaRioOptionsPopup {
            return PrivaRioOptionsPopup(
                activity,
                photo,
                canDelete,
                hostCallbacks,
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            )
        }
    }

    /**
     * Both methods receive the id of the photo the popup was opened for.
     */
    interface PrivaRioOptionsCallbacks {
        fun onReported(photoId: Int)
        fun onDeleted(photoId: Int)
    }

}
