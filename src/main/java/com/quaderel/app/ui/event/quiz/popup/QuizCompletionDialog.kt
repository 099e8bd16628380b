/*
 * Shows the quiz result popup. It reads event colours and a quiz result from the navigation
 * arguments, tints the icon and button with the event's main colour, and fills in the
 * correct-answer count and the points. Tapping the button or anywhere outside the card both go
 * through dismissWithAnimation. That method fades the whole dialog window out and then pops the
 * back stack to the quiz destination. The inherited dismissing flag lets the fade start at most
 * once per dialog, even if both triggers fire.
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
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import app.ui.dialog.AnimatedDialogFragment
import completion.QuizCompletionDialogArgs
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class QuizCompletionDialog : AnimatedDialogFragment() {

    private val args by navArgs<QuizCompletionDialogArgs>()

    override fun getViewTag(): ViewTag {
        return ViewTag.SurveyQuizCompletionPopupViewTag
    }

    /**
     * Both sides of the test are in screen coordinates: the card's visible bounds come from
     * getGlobalVisibleRect and the touch point from rawX/rawY, so the check holds wherever the
     * window sits. Returning true consumes an outside touch; false lets touches inside the card
     * reach its children.
     */
    override fun handleTouch(v: View?, e: MotionEvent): Boolean {
        val outRect = Rect()

        view!!.findViewById<CardView>(ViewIds.quizSuccessCard).getGlobalVisibleRect(outRect)

        // A touch outside the card closes the popup
        if (!outRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
            dismissWithAnimation()
            return true
        }

        return false
    }

    override fun initViews() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed event colour fails here before any view is tinted.
        val mainColor = Color.parseColor(args.eventColors.mainColor)
        val mainTextColor = Color.parseColor(args.eventColors.mainTextColor)

        view!!.findViewById<ImageView>(ViewIds.quizSuccessIcon)
            .backgroundTintList = ColorStateList.valueOf(mainColor)

        view!!.findViewById<MaterialButton>(ViewIds.quizSuccessButton).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)

            setOnClickListener {
                dismissWithAnimation()
            }
        }

        // correctAnswers and totalAnswers are passed to the format string in that order, so with 7
        // and 10 the first placeholder gets 7 and the second gets 10.
        view!!.findViewById<TextView>(ViewIds.quizSuccessScore).text =
            String.format(
                getString(R.string.quiz_success_popup_score),
                args.quizResult.correctAnswers,
                args.quizResult.totalAnswers
            )

        view!!.findViewById<TextView>(ViewIds.quizSuccessPoints).text =
            args.quizResult.score.toString()
    }

    override fun dismissWithAnimation() {
        // getAndSet returns the old value, so only the first call sees false and starts the fade;
        // later taps or clicks return without building a second animator.
        if (!dismissing.getAndSet(true)) {
            val dim = ObjectAnimator.ofPropertyValuesHolder(
                dialog!!.window!!.decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            )

            dim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Pops to the quiz destination without removing it, so every destination above
                    // it, this dialog included, leaves the back stack.
                    findNavController().popBackStack(R.id.quizFragment, false)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            // Fades the window's decor view from alpha 1 to 0 over 500 ms, and navigation waits
            // for the end so the fade stays visible.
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
            R.layout.popup_quiz_success,
            container,
            false
        )
    }

}
