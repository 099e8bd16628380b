/*
 * Shows one multiple-choice answer as a tappable card whose check image, colors and text weight
 * follow a selected flag. bind stores the event colors and answer id, then styles the card from
 * whether a saved response exists, without animating. A card click flips the flag, starts a
 * circular reveal of the check image, restyles the card, and then reports the new state to the
 * OnCheckedListener. bind must run before any click, reset or style call, because eventColors and
 * quizAnswerId are only set there.
 */
package quiz.answer.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.navigation.directions.ViewIds
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

import pl.icevents.events.R

import androidx.core.content.ContextCompat as ContextColors
import androidx.core.graphics.ColorUtils
import animation.CircularRevealAnimations

@SuppressLint("ViewConstructor")
internal class QuizAnswerCheckbox(
    context: Context
) : ConstraintLayout(context),
    QuizAnswerView {

    /**
     * Both style methods write this flag, so a bind with a saved response also marks the view as
     * selected.
     */
    private var selected = false
    /**
     * -1 means not bound yet: getQuizAnswerID throws while it holds, but getQuizResponse does not
     * check it.
     */
    private var quizAnswerId = -1
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var listener: OnCheckedListener

    private val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }

    init {
        View.inflate(this.context, R.layout.layout_quiz_answer_checkbox, this)
        // The check image starts fully transparent, so an unbound view shows no check.
        findViewById<ImageView>(ViewIds.checkboxAnswerImage).alpha = ALPHA_TRANSPARENT.toFloat()
        // Only the card takes clicks, so taps on the text or image reach handleClick only through
        // it.
        findViewById<CardView>(ViewIds.checkboxAnswerCard).setOnClickListener(clickListener)
    }

    /**
     * Deselecting goes through toggleSelection, so it animates but does not call the listener.
     */
    override fun reset() {
        if (selected) {
            toggleSelection()
        }
    }

    override fun getQuizAnswerID(): Int {
        if (quizAnswerId == -1) {
            throw IllegalStateException(EXCEPTION_QUIZ_ANSWER_ID_NOT_SET)
        }

        return quizAnswerId
    }

    /**
     * Selection is the whole answer here, so the response carries the id and no text.
     */
    fun getQuizResponse(): QuizResponseDomainModel? {
        if (selected) {
            return QuizResponseDomainModel(quizAnswerId = quizAnswerId, text = null)
        }

        return null
    }

    fun setOnCheckedChangeListener(listener: OnCheckedListener) {
        this.listener = listener
    }

    /**
     * A null or empty text leaves whatever the layout or an earlier bind put in the TextView.
     */
    fun setText(text: String?) {
        if (!text.isNullOrEmpty()) {
            val answerTextView = findViewById<TextView>(ViewIds.checkboxAnswerText)
            answerTextView.text = text
        }
    }

    /**
     * The reveal is centred on the image in parent coordinates, for example x=40 and width=24 give
     * centerX=52, since width / 2 is integer division before the Float add.
     */
    fun createToggleAnimator(checked: Boolean): Animator {
        val answerImageView = findViewById<ImageView>(ViewIds.checkboxAnswerImage)
        val centerX = (answerImageView.x + answerImageView.width / 2).toInt()
        val centerY = (answerImageView.y + answerImageView.height / 2).toInt()

        val animator =
            CircularRevealAnimations.createRevealAnimator(answerImageView, centerX, centerY, checked)

        // The image has alpha 0 while unchecked, so it is made opaque at the start or a revealing
        // animation would stay invisible.
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
                if (checked) {
                    answerImageView.alpha = ALPHA_OPAQUE.toFloat()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })

        // Once the animation ends, the image alpha is set to match the final state, so a hiding
        // reveal finishes fully transparent.
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                answerImageView.alpha = if (checked) ALPHA_OPAQUE.toFloat() else ALPHA_TRANSPARENT.toFloat()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })

        return animator
    }

    /**
     * A non-null response of any content counts as selected; its text is not read.
     */
    fun bind(quizAnswer: QuizAnswerDomainModel, response: QuizResponseDomainModel?, eventColors: EventColorsDomainModel) {
        this.eventColors = eventColors

        quizAnswerId = quizAnswer.id
        setText(quizAnswer.text)

        if (response == null) {
            applyUnselectedStyle()
        } else {
            applySelectedStyle()
        }
    }

    /**
     * listener is lateinit, so setOnCheckedChangeListener must be called before the first click or
     * this throws.
     */
    private fun handleClick(view: View) {
        toggleSelection()

        listener.onChecked(quizAnswerId, selected)
    }

    /**
     * The flag is flipped first, so the animator and the style both get the new state.
     */
    private fun toggleSelection() {
        selected = !selected

        createToggleAnimator(selected).start()

        if (selected) {
            applySelectedStyle()
        } else {
            applyUnselectedStyle()
        }
    }

    private fun applySelectedStyle() {
        selected = true

        val mainColor = Color.parseColor(eventColors.mainColor)
        val mainTextColor = Color.parseColor(eventColors.mainTextColor)

        val answerImageView = findViewById<ImageView>(ViewIds.checkboxAnswerImage)
        // Multiplies by the inverted main color and adds the main color
        answerImageView.colorFilter = LightingColorFilter((0xFFFFFFFF - mainColor).toInt(), mainColor)
        answerImageView.alpha = ALPHA_OPAQUE.toFloat()

        val innerCardView = findViewById<View>(ViewIds.checkboxAnswerInnerLayout)
        // The cast requires the inner layout's background to be a GradientDrawable, or it throws
        // ClassCastException.
        val innerCardViewDrawable = innerCardView.background
        (innerCardViewDrawable as GradientDrawable).setColor(
            ColorUtils.setAlphaComponent(
                mainColor,
                LAYOUT_SELECTED_INNER_ALPHA
            )
        )

        val quizAnswerCardView = findViewById<FrameLayout>(ViewIds.checkboxAnswerFrame)
        quizAnswerCardView.setBackgroundColor(mainColor)

        val answerTextView = findViewById<TextView>(ViewIds.checkboxAnswerText)
        answerTextView.setTypeface(null, Typeface.BOLD)
        answerTextView.setTextColor(mainTextColor)
    }

    /**
     * The unselected look comes from color resources, so it does not depend on eventColors.
     */
    private fun applyUnselectedStyle() {
        selected = false

        val answerImageView = findViewById<ImageView>(ViewIds.checkboxAnswerImage)
        answerImageView.alpha = ALPHA_TRANSPARENT.toFloat()

        val innerCardView = findViewById<View>(ViewIds.checkboxAnswerInnerLayout)
        val innerCardViewDrawable = innerCardView.background
        (innerCardViewDrawable as GradientDrawable).setColor(
            ContextColors.getColor(
                innerCardView.context,
                R.color.white_100
            )
        )

        val quizAnswerCardView = findViewById<FrameLayout>(ViewIds.checkboxAnswerFrame)
        quizAnswerCardView.setBackgroundColor(ContextColors.getColor(quizAnswerCardView.context, R.color.transparent))

        val answerTextView = findViewById<TextView>(ViewIds.checkboxAnswerText)
        answerTextView.setTypeface(null, Typeface.NORMAL)
        answerTextView.setTextColor(ContextColors.getColor(answerTextView.context, R.color.text_secondary))
    }

    /**
     * Called after every card click with the state after toggling, true or false.
     */
    interface OnCheckedListener {
        fun onChecked(quizAnswerId: Int, checked: Boolean)
    }

    companion object {
        private const val EXCEPTION_QUIZ_ANSWER_ID_NOT_SET = "Quiz Answer ID is not set up."

        private const val ALPHA_OPAQUE = 1
        private const val ALPHA_TRANSPARENT = 0

        /**
         * Alpha on the 0 to 255 scale, so 0xFF336699 becomes 0x64336699, about 39% opaque.
         */
        private const val LAYOUT_SELECTED_INNER_ALPHA = 100
    }
}
