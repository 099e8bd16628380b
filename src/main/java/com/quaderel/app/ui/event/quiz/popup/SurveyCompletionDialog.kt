/*
 * Shows the survey completion popup. It tints the icon and button with the event's colours from
 * the navigation arguments and displays no score. The button click and any touch outside the card
 * both end in dismissWithAnimation, which fades the dialog window out over 500 ms and then pops
 * back to the quiz destination. The inherited dismissing flag lets only the first of those
 * triggers start the fade.
 */
package com.quaderel.app.ui.event.quiz.popup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import app.ui.dialog.AnimatedDialogFragment
import completion.SurveyCompletionDialogArgs
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class SurveyCompletionDialog : AnimatedDialogFragment() {

    private val args by navArgs<SurveyCompletionDialogArgs>()

    override fun getViewTag(): ViewTag {
        return ViewTag.SurveyQuizCompletionPopupViewTag
    }

    /**
     * The card's rect from getGlobalVisibleRect and rawX/rawY are both screen coordinates. An
     * outside touch starts the dismissal and is consumed by returning true; a touch inside the
     * card returns false so the card's own views still get it.
     */
    override fun handleTouch(v: View?, e: MotionEvent): Boolean {
        val outRect = Rect()

        view!!.findViewById<CardView>(ViewIds.surveySuccessCard).getGlobalVisibleRect(outRect)

        // A touch outside the card closes the popup
        if (!outRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
            dismissWithAnimation()
            return true
        }

        return false
    }

    override fun initViews() {
        // parseColor throws on a malformed colour string, so bad event colours fail before any
        // tint is applied.
        val mainColor = Color.parseColor(args.eventColors.mainColor)
        val mainTextColor = Color.parseColor(args.eventColors.mainTextColor)

        view!!.findViewById<ImageView>(ViewIds.surveySuccessIcon)
            .backgroundTintList = ColorStateList.valueOf(mainColor)

        view!!.findViewById<MaterialButton>(ViewIds.surveySuccessButton).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)

            setOnClickListener { onButtonClick(it) }
        }
    }

    override fun dismissWithAnimation() {
        // Only the call that flips dismissing from false to true builds the animator; repeated
        // triggers are ignored.
        if (!dismissing.getAndSet(true)) {
            val dim = ObjectAnimator.ofPropertyValuesHolder(
                dialog!!.window!!.decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            )

            dim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Pops to the quiz destination non-inclusively, so that screen stays and
                    // everything above it, this dialog included, is removed.
                    findNavController().popBackStack(R.id.quizFragment, false)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            dim.duration = 500
            dim.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.popup_survey_success,
            container,
            false
        )
    }

    /**
     * Ignores the clicked view and delegates to the same guarded dismissal as an outside touch.
     */
    private fun onButtonClick(view: View) = dismissWithAnimation()

}
