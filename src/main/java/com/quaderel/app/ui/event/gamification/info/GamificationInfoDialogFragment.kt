/*
 * Shows a popup inflated from popup_gamification_info, tints its single button with event colors
 * taken from navigation arguments, and animates the popup in and out. The view goes into a custom
 * dialog with a transparent window background. Once the view exists, onViewCreated attaches
 * listeners to two lazily built animator sets and styles the button, and then onStart plays the
 * enter animation. The button and back press both call dismiss, which plays the exit animation;
 * the superclass dismissal happens only when that animation ends, and onDismiss then clears the
 * fullscreen flag on the activity window.
 */
package com.quaderel.app.ui.event.gamification.info

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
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

class GamificationInfoDialogFragment : DialogFragment() {

    private val args: GamificationInfoDialogFragmentArgs by navArgs()
    /**
     * The set is lazy so that the child views are looked up once, on first access.
     * setupAnimationListeners makes that first access from onViewCreated, when the inflated view
     * is already available.
     */
    private val enterAnimator: AnimatorSet by lazy {
        val animator = AnimatorSet()
        val fadeIn =
            AnimatorInflater.loadAnimator(context, R.animator.fade_in_animation) as AnimatorSet
        val slideUp =
            AnimatorInflater.loadAnimator(context, R.animator.slide_up_animation) as AnimatorSet
        fadeIn.setTarget(view?.findViewById<View>(ViewIds.infoBackground))
        slideUp.setTarget(view?.findViewById<View>(ViewIds.infoContent))
        // The background fades in while the content slides up, both at the same time.
        animator.playTogether(fadeIn, slideUp)
        animator
    }
    /**
     * This set mirrors enterAnimator with a fade-out and a slide-down, and its end listener
     * performs the real dismissal.
     */
    private val exitAnimator: AnimatorSet by lazy {
        val animator = AnimatorSet()
        val fadeOut =
            AnimatorInflater.loadAnimator(context, R.animator.fade_out_animation) as AnimatorSet
        val slideDown = AnimatorInflater.loadAnimator(
            context,
            R.animator.slide_down_animation
        ) as AnimatorSet
        fadeOut.setTarget(view?.findViewById<View>(ViewIds.infoBackground))
        slideDown.setTarget(view?.findViewById<View>(ViewIds.infoContent))
        animator.playTogether(fadeOut, slideDown)
        animator
    }

    // Dismisses the dialog without playing the exit animation.
    private fun callSuperDismiss() = super.dismiss()

    /**
     * This must run before onStart starts enterAnimator, or the start listener would miss the
     * first run; calling it from onViewCreated gives that order.
     */
    private fun setupAnimationListeners() {
        enterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Sets the fullscreen flag on the dialog's own window as the popup begins to
                // appear.
                dialog!!.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })
        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Goes straight to the superclass, because calling this class's dismiss here would
                // start the exit animation again instead of closing.
                callSuperDismiss()
            }
        })
    }

    private fun setupButton() {
        // parseColor throws IllegalArgumentException for a string it can't read, so both color
        // strings must be in a format it accepts, such as "#RRGGBB".
        val colorBackground = Color.parseColor(args.eventColors.mainColor)
        val colorLabel = Color.parseColor(args.eventColors.mainTextColor)
        // view!! holds because setupButton is only called from onViewCreated, after the view has
        // been set.
        view!!.findViewById<MaterialButton>(ViewIds.infoButton).apply {
            backgroundTintList = ColorStateList.valueOf(colorBackground)
            setTextColor(colorLabel)
            setOnClickListener { onButtonClick(it) }
        }
    }

    private fun onButtonClick(view: View) {
        dismiss()
    }

    // Plays the exit animation; the dialog is dismissed once it ends.
    override fun dismiss() {
        // The guard keeps a second tap or back press during the exit animation from restarting it.
        if (!exitAnimator.isRunning) {
            exitAnimator.start()
        }
        // Pausing the enter animation keeps it from driving the same two views against the exit
        // animation.
        enterAnimator.pause()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous dialog sends back presses to the animated dismiss rather than the default
        // cancel.
        return object : Dialog(context!!, org.jitsi.meet.sdk.R.style.AppTheme) {
            override fun onBackPressed() {
                this@GamificationInfoDialogFragment.dismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // With a transparent window background, only the inflated layout is drawn, not the
                // theme's window background.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Touches outside the popup no longer close it, which leaves the button and back press to
        // do so.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        return inflater.inflate(R.layout.popup_gamification_info, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the flag on the activity's window before the base class finishes the dismissal.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The enter animation plays each time the fragment starts, and its listeners are already
        // attached because onViewCreated comes before onStart.
        enterAnimator.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnimationListeners()
        setupButton()
    }
}
