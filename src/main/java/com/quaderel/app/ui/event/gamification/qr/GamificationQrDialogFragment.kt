/*
 * Shows a popup inflated from popup_gamification_qr with a single button that closes it, and
 * animates the popup in and out. Before inflation, the dialog window is made transparent and
 * stretched to its parent. onViewCreated attaches the animator listeners and the button handler,
 * and onStart then plays the enter animation. The button and back press both go through dismiss,
 * which plays the exit animation, and the superclass dismissal runs only when that animation ends.
 * The activity window is set to fullscreen while the popup enters, and the flag is cleared in
 * onDismiss.
 */
package com.quaderel.app.ui.event.gamification.qr

import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class GamificationQrDialogFragment : DialogFragment() {

    private val args: GamificationQrDialogFragmentArgs by navArgs()

    /**
     * The set is lazy so that qrBackground and qrContent are looked up once, on first access.
     * setupAnimationListeners makes that first access from onViewCreated, once the view exists.
     */
    private val enterAnimator: AnimatorSet by lazy {
        val animator = AnimatorSet()
        val fadeIn = AnimatorInflater.loadAnimator(context, R.animator.fade_in_animation) as AnimatorSet
        val slideUp = AnimatorInflater.loadAnimator(context, R.animator.slide_up_animation) as AnimatorSet

        fadeIn.setTarget(view?.findViewById<View>(ViewIds.qrBackground))
        slideUp.setTarget(view?.findViewById<View>(ViewIds.qrContent))

        // apply returns the set itself, which becomes the lazy value.
        animator.apply {
            playTogether(fadeIn, slideUp)
        }
    }

    /**
     * This set reverses the entrance, and its end listener performs the real dismissal.
     */
    private val exitAnimator: AnimatorSet by lazy {
        val animator = AnimatorSet()
        val fadeOut = AnimatorInflater.loadAnimator(context, R.animator.fade_out_animation) as AnimatorSet
        val slideDown = AnimatorInflater.loadAnimator(context, R.animator.slide_down_animation) as AnimatorSet

        fadeOut.setTarget(view?.findViewById<View>(ViewIds.qrBackground))
        slideDown.setTarget(view?.findViewById<View>(ViewIds.qrContent))

        animator.apply {
            playTogether(fadeOut, slideDown)
        }
    }

    // Dismisses the dialog without playing the exit animation.
    private fun callSuperDismiss() = super.dismiss()

    private fun setupAnimationListeners() {
        enterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) {
                // The flag goes on the activity's window, the same window that onDismiss clears.
                activity!!.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })

        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Goes to the superclass directly, since this class's dismiss would only start the
                // exit animation again.
                callSuperDismiss()
            }
        })
    }

    private fun setupButton() {
        // The colors are parsed but not applied to the button.
        Color.parseColor(args.eventColors.mainColor)
        Color.parseColor(args.eventColors.mainTextColor)

        // view!! holds because setupButton runs from onViewCreated.
        view!!.findViewById<MaterialButton>(ViewIds.qrButton).apply {
            setOnClickListener { onButtonClick(it) }
        }
    }

    private fun onButtonClick(view: View) {
        dismiss()
    }

    // Plays the exit animation; the dialog is dismissed once it ends.
    override fun dismiss() {
        // The guard keeps a repeated tap or back press during the exit animation from restarting
        // it.
        if (!exitAnimator.isRunning) {
            exitAnimator.start()
        }
        // Pausing stops an unfinished entrance from animating the same views as the exit.
        enterAnimator.pause()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to the animated dismiss instead of the dialog's default cancel.
        return object : Dialog(context!!, org.jitsi.meet.sdk.R.style.AppTheme) {
            override fun onBackPressed() {
                this@GamificationQrDialogFragment.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // MATCH_PARENT width and height with zero margins let the layout fill the screen, and the
        // transparent background removes the theme's window background.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                horizontalMargin = 0f
                verticalMargin = 0f
            }
        }
        // Outside touches are ignored, so the button and back press are left to close the popup.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        return inflater.inflate(R.layout.popup_gamification_qr, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the flag set by the enter listener before the base class completes the dismissal.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The listeners attached in onViewCreated are already in place, since the view is created
        // before onStart.
        enterAnimator.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnimationListeners()
        setupButton()
    }
}
