/*
 * Shows a free-text quiz answer as a card whose frame, tint and text weight show whether the input
 * holds text. bind stores the colors and answer id, restores a saved response's text, styles the
 * card, and then builds onAnswerTextChangeObservable from the input's text changes. That stream is
 * cold: restyling on typing happens only while someone is subscribed, and each bind replaces it,
 * so callers must subscribe again after rebinding. getQuizResponse reads the input directly
 * instead of using the stream.
 */
package quiz.answer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.navigation.directions.ViewIds
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.rengwuxian.materialedittext.MaterialEditText

import io.reactivex.Observable

import pl.icevents.events.R

import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent as TextChangeEvent

import androidx.core.content.ContextCompat as ContextColors
import androidx.core.graphics.ColorUtils
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
internal class QuizAnswerEditText(
    context: Context
) : ConstraintLayout(context),
    QuizAnswerView {

    /**
     * Set only by the style methods; reset uses it to skip clearing a field that is already
     * unselected.
     */
    private var selected = false
    private var quizAnswerId = -1

    /**
     * Reading this before bind throws UninitializedPropertyAccessException, since only bind
     * assigns it.
     */
    lateinit var onAnswerTextChangeObservable: Observable<QuizResponseDomainModel>

    private lateinit var eventColors: EventColorsDomainModel

    /**
     * No listeners are attached here; all input wiring happens in bind.
     */
    init {
        View.inflate(this.context, R.layout.layout_quiz_answer_edit_text, this)
    }

    /**
     * Clears the text as well as the style, so the user's typed answer is lost.
     */
    override fun reset() {
        if (selected) {
            applyUnselectedStyle()
        }
    }

    override fun getQuizAnswerID(): Int {
        if (quizAnswerId == -1) {
            throw IllegalStateException(EXCEPTION_QUIZ_ANSWER_ID_NOT_SET)
        }

        return quizAnswerId
    }

    /**
     * Whitespace-only input such as "  " gives null here, although onAnswerTextChanged styles it
     * as selected because it checks isEmpty.
     */
    fun getQuizResponse(): QuizResponseDomainModel? {
        val editText = findViewById<MaterialEditText>(ViewIds.editTextAnswerInput)
        val text = editText.text.toString()

        if (text.isNotBlank()) {
            return QuizResponseDomainModel(
                quizAnswerId = quizAnswerId,
                text = text
            )
        }

        return null
    }

    /**
     * Clearing and then appending leaves the cursor after the text; null or empty input leaves the
     * field untouched.
     */
    fun setText(text: String?) {
        if (!text.isNullOrEmpty()) {
            findViewById<MaterialEditText>(ViewIds.editTextAnswerInput).setText("")
            findViewById<MaterialEditText>(ViewIds.editTextAnswerInput).append(text)
        }
    }

    /**
     * The saved text is restored before the observable is built, so restoring it emits no
     * response.
     */
    fun bind(quizAnswer: QuizAnswerDomainModel, response: QuizResponseDomainModel?, eventColors: EventColorsDomainModel) {
        this.eventColors = eventColors

        quizAnswerId = quizAnswer.id

        if (response == null) {
            applyUnselectedStyle()
        } else {
            setText(response.text)
            applySelectedStyle()
        }

        // Emits the typed answer once input pauses and restyles the card accordingly
        onAnswerTextChangeObservable = RxTextView.afterTextChangeEvents(findViewById<MaterialEditText>(ViewIds.editTextAnswerInput))
            .skipInitialValue()
            .debounce(INPUT_DEBOUNCE, TimeUnit.MILLISECONDS)
            // debounce emits on its computation thread: the restyling below touches the views
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { toResponse(it) }
            .doOnNext { onAnswerTextChanged(it) }
    }

    /**
     * Reads the text at the moment map runs, after debouncing, rather than a copy captured when
     * the event fired.
     */
    private fun toResponse(event: TextChangeEvent): QuizResponseDomainModel {
        return QuizResponseDomainModel(
            quizAnswerId = quizAnswerId,
            text = event.view().text.toString()
        )
    }

    /**
     * A null text is treated as empty and gets the unselected style.
     */
    private fun onAnswerTextChanged(response: QuizResponseDomainModel) {
        val text = response.text ?: ""

        if (text.isEmpty()) {
            applyUnselectedStyle()
        } else {
            applySelectedStyle()
        }
    }

    /**
     * Unlike the checkbox and radio views there is no indicator to show; only the card colors and
     * text weight change.
     */
    private fun applySelectedStyle() {
        selected = true

        val mainColor = Color.parseColor(eventColors.mainColor)
        val mainTextColor = Color.parseColor(eventColors.mainTextColor)

        val innerCardView = findViewById<View>(ViewIds.editTextAnswerInnerLayout)
        val innerCardViewDrawable = innerCardView.background
        (innerCardViewDrawable as GradientDrawable).setColor(
            ColorUtils.setAlphaComponent(
                mainColor,
                LAYOUT_SELECTED_INNER_ALPHA
            )
        )

        val quizAnswerCardView = findViewById<FrameLayout>(ViewIds.editTextAnswerFrame)
        quizAnswerCardView.setBackgroundColor(mainColor)

        val answerEditText = findViewById<MaterialEditText>(ViewIds.editTextAnswerInput)
        answerEditText.setTypeface(null, Typeface.BOLD)
        answerEditText.setTextColor(mainTextColor)
    }

    /**
     * Clearing the field makes this reset the answer, not just its look, so calls from bind start
     * with an empty input.
     */
    private fun applyUnselectedStyle() {
        selected = false
        // Emptying a non-empty field here fires a text change event. If that change reaches the
        // subscribed stream, it calls this method again after the debounce.
        val input = findViewById<MaterialEditText>(ViewIds.editTextAnswerInput)
        if (!input.text.isNullOrEmpty()) {
            input.setText("")
        }

        val innerCardView = findViewById<View>(ViewIds.editTextAnswerInnerLayout)
        // The cast requires the inner layout's background to be a GradientDrawable, or it throws
        // ClassCastException.
        val innerCardViewDrawable = innerCardView.background
        (innerCardViewDrawable as GradientDrawable).setColor(
            ContextColors.getColor(
                innerCardView.context,
                R.color.white_100
            )
        )

        val quizAnswerCardView = findViewById<FrameLayout>(ViewIds.editTextAnswerFrame)
        quizAnswerCardView.setBackgroundColor(ContextColors.getColor(quizAnswerCardView.context, R.color.transparent))

        val answerEditText = findViewById<MaterialEditText>(ViewIds.editTextAnswerInput)
        answerEditText.setTypeface(null, Typeface.NORMAL)
        answerEditText.setTextColor(ContextColors.getColor(answerEditText.context, R.color.text_secondary))
    }

    companion object {
        private const val EXCEPTION_QUIZ_ANSWER_ID_NOT_SET = "Quiz Answer ID is not set up."

        /**
         * Milliseconds of quiet before an emission: typing "abc" with keys 100 ms apart gives one
         * emission 300 ms after the "c".
         */
        private const val INPUT_DEBOUNCE = 300L

        /**
         * Alpha 100 of 255 on the main color, about 39% opaque.
         */
        private const val LAYOUT_SELECTED_INNER_ALPHA = 100
    }
}
