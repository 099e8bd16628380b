/*
 * Shows one single-choice answer as a card with a RadioButton, where a click on either the card or
 * the button toggles a selected flag and restyles the card with the event colors. The style
 * methods also set the button's checked state, and onRadioCheckedChanged passes on only changes to
 * checked, so the OnRadioCheckedListener hears of selections but not deselections. bind styles
 * from whether a saved response exists. Because the selected style checks the button, the listener
 * must be set before bind receives a response, or the lateinit read throws.
 */
package quiz.answer.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.navigation.directions.ViewIds
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

import android.graphics.Color

import pl.icevents.events.R

import androidx.core.content.ContextCompat as ContextColors
import androidx.core.graphics.ColorUtils

@SuppressLint("ViewConstructor")
internal class QuizAnswerRadio(
    context: Context
) : ConstraintLayout(context),
    QuizAnswerView {

    private var selected = false
    private var quizAnswerId = -1
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var listener: OnRadioCheckedListener

    init {
        View.inflate(this.context, R.layout.layout_quiz_answer_radio, this)
        // Fires for user taps and also for the isChecked assignments inside the style methods.
        findViewById<RadioButton>(ViewIds.radioAnswerButton).setOnCheckedChangeListener { buttonView, isChecked ->
            onRadioCheckedChanged(buttonView, isChecked)
        }
        findViewById<RadioButton>(ViewIds.radioAnswerButton).setOnClickListener { view -> onRadioClick(view) }
        findViewById<CardView>(ViewIds.radioAnswerCard).setOnClickListener { view -> onCardClick(view) }
    }

    /**
     * Unchecking is dropped here, so deselection by reset or a second tap reaches no listener.
     */
    private fun onRadioCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            listener.onChecked(quizAnswerId, isChecked)
        }
    }

    /**
     * RadioButton checks itself before its click listener runs, firing onRadioCheckedChanged;
     * toggleSelection then sees selected still false and applies the selected style.
     */
    private fun onRadioClick(view: View?) {
        toggleSelection()
    }

    /**
     * A card tap only toggles; the listener hears of it only if the button's checked state changes
     * to true.
     */
    private fun onCardClick(view: View?) {
        toggleSelection()
    }

    /**
     * A non-null response counts as selected whatever its content, which checks the button and
     * notifies the listener.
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

    private fun setText(text: String?) {
        if (!text.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.radioAnswerText).text = text
        }
    }

    /**
     * Deselects through the normal toggle, so the button is unchecked but no listener is called.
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

    fun getQuizResponse(): QuizResponseDomainModel? {
        if (selected) {
            return QuizResponseDomainModel(quizAnswerId = quizAnswerId, text = null)
        }

        return null
    }

    fun setOnCheckedChangeListener(listener: OnRadioCheckedListener) {
        this.listener = listener
    }

    /**
     * No animation here; the style methods themselves set the flag and the button state.
     */
    private fun toggleSelection() {
        if (selected) {
            applyUnselectedStyle()
        } else {
            applySelectedStyle()
        }
    }

    private fun applySelectedStyle() {
        selected = true

        val mainColor = Color.parseColor(eventColors.mainColor)
        val mainTextColor = Color.parseColor(eventColors.mainTextColor)

        val answerImageView = findViewById<RadioButton>(ViewIds.radioAnswerButton)
        // On an unchecked button this fires onRadioCheckedChanged with true.
        answerImageView.isChecked = true

        val innerCardView = findViewById<View>(ViewIds.radioAnswerInnerLayout)
        // The cast requires a GradientDrawable background, or it throws ClassCastException.
        val innerCardViewDrawable = innerCardView.background
        (innerCardViewDrawable as GradientDrawable).setColor(
            ColorUtils.setAlphaComponent(
                mainColor,
                LAYOUT_SELECTED_INNER_ALPHA
            )
        )

        val quizAnswerCardView = findViewById<FrameLayout>(ViewIds.radioAnswerFrame)
        quizAnswerCardView.setBackgroundColor(mainColor)

        val answerTextView = findViewById<TextView>(ViewIds.radioAnswerText)
        answerTextView.setTypeface(null, Typeface.BOLD)
        answerTextView.setTextColor(mainTextColor)

        // The button is tinted with the text color so it stays visible on the main-color frame.
        answerImageView.buttonTintList = ColorStateList.valueOf(mainTextColor)
    }

    private fun applyUnselectedStyle() {
        selected = false

        val answerImageView = findViewById<RadioButton>(ViewIds.radioAnswerButton)
        answerImageView.isChecked = false

        val innerCardView = findViewById<View>(ViewIds.radioAnswerInnerLayout)
        val innerCardViewDrawable = innerCardView.background
        (innerCardViewDrawable as GradientDrawable).setColor(
            ContextColors.getColor(
                innerCardView.context,
                R.color.white_100
            )
        )

        val quizAnswerCardView = findViewById<FrameLayout>(ViewIds.radioAnswerFrame)
        quizAnswerCardView.setBackgroundColor(ContextColors.getColor(quizAnswerCardView.context, R.color.transparent))

        val answerTextView = findViewById<TextView>(ViewIds.radioAnswerText)
        answerTextView.setTypeface(null, Typeface.NORMAL)
        answerTextView.setTextColor(ContextColors.getColor(answerTextView.context, R.color.text_secondary))

        // The tint goes back to the resource text color, matching the unselected label.
        answerImageView.buttonTintList = ColorStateList.valueOf(
            ContextColors.getColor(
                answerImageView.context,
                R.color.text_secondary
            )
        )
    }

    companion object {
        private const val EXCEPTION_QUIZ_ANSWER_ID_NOT_SET = "Quiz Answer ID is not set up."

        /**
         * Alpha 100 of 255 on the main color, about 39% opaque.
         */
        private const val LAYOUT_SELECTED_INNER_ALPHA = 100
    }

    interface OnRadioCheckedListener {
        fun onChecked(quizAnswerId: Int, checked: Boolean)
    }
}
