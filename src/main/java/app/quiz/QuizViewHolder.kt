/*
 * Fills one item_quiz row from a QuizListItem in one of two forms. bindCompleted shows only the
 * section header, the icon, the title and an open action, and calls makeGone on the counter, the
 * questions label and the progress bar. bindUncompleted adds the answered count, a progress bar
 * and a lock icon, plus a submit button tinted with the event colours. Each form first calls
 * bindTitle and bindIcon, then records quizId. Clicks are routed to the QuizHostCallbacks passed
 * in at bind time.
 */
package app.quiz

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat as ContextResources
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import app.navigation.directions.ViewIds
import app.quiz.QuizAdapter.QuizHostCallbacks
import app.quiz.domain.QuizDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizModeDomainModel
import quiz.QuizListItem
import pl.icevents.events.R

class QuizViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    // Id of the quiz currently bound to this holder, -1 when none
    var quizId = -1

    /**
     * Sets the click listener on every bind, so a recycled holder always reports the quiz it
     * currently shows.
     */
    fun bindCompleted(item: QuizListItem, hostCallbacks: QuizHostCallbacks) {
        bindTitle(item.hasSection, item.quiz.mode)

        val quiz = item.quiz

        quizId = quiz.id

        bindIcon(quiz.mode)
        itemView.findViewById<TextView>(ViewIds.quiz_item_title_text_view).text = quiz.title
        itemView.findViewById<ConstraintLayout>(ViewIds.quiz_item_layout).setOnClickListener { onQuizOpenClick(hostCallbacks, quiz, it) }
        itemView.findViewById<TextView>(ViewIds.quiz_item_questions_number_text_view).makeGone()
        itemView.findViewById<TextView>(ViewIds.quiz_item_questions_title_text_view).makeGone()
        itemView.findViewById<RoundCornerProgressBar>(ViewIds.quiz_item_progress_bar).makeGone()
    }

    /**
     * allowAccess only controls whether the lock icon is shown; the row click is still forwarded
     * to onQuizOpen either way.
     */
    fun bindUncompleted(
        item: QuizListItem,
        eventColors: EventColorsDomainModel,
        hostCallbacks: QuizHostCallbacks,
        allowAccess: Boolean
    ) {
        bindTitle(item.hasSection, item.quiz.mode)

        val quiz = item.quiz

        quizId = quiz.id

        bindIcon(quiz.mode)
        itemView.findViewById<TextView>(ViewIds.quiz_item_title_text_view).text = quiz.title
        // The text has a leading space, for example 3 answered of 12 renders as " 3/12".
        itemView.findViewById<TextView>(ViewIds.quiz_item_questions_number_text_view).text =
            " ${quiz.questionsAnswered}/${quiz.questionsTotalCount}"

        val progressBar = itemView.findViewById<RoundCornerProgressBar>(ViewIds.quiz_item_progress_bar)
        val progress = quiz.questionsAnswered

        // The bar is shown only once at least one question is answered. Calling makeGone in the
        // else branch stops a recycled holder from keeping a previous quiz's bar.
        if (progress > 0) {
            // The value is a percentage: 3 answered of 12 gives 3f / 12 * 100 = 25.
            progressBar.progress = (progress.toFloat() / quiz.questionsTotalCount) * 100
            // Color.parseColor throws IllegalArgumentException if mainColor is not a colour string
            // it can parse.
            progressBar.progressColor = Color.parseColor(eventColors.mainColor)
            progressBar.makeVisible()
        } else {
            progressBar.makeGone()
        }

        // The lock shows only when the quiz requires login and the host has not granted access.
        if (quiz.isLoginRequired && !allowAccess) {
            itemView.findViewById<ImageView>(ViewIds.quiz_item_lock_icon).makeVisible()
        } else {
            itemView.findViewById<ImageView>(ViewIds.quiz_item_lock_icon).makeGone()
        }

        itemView.findViewById<ConstraintLayout>(ViewIds.quiz_item_layout).setOnClickListener { onQuizItemClick(hostCallbacks, quiz, it) }

        // The submit button appears only for a filled quiz. Its background and ripple use
        // mainColor and its text uses mainTextColor, and a press calls onQuizSubmit.
        if (quiz.isFilled) {
            itemView.findViewById<MaterialButton>(ViewIds.quiz_item_submit_button).makeVisible()
            itemView.findViewById<MaterialButton>(ViewIds.quiz_item_submit_button).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
            itemView.findViewById<MaterialButton>(ViewIds.quiz_item_submit_button).setTextColor(Color.parseColor(eventColors.mainTextColor))
            itemView.findViewById<MaterialButton>(ViewIds.quiz_item_submit_button).rippleColor =
                ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
            itemView.findViewById<MaterialButton>(ViewIds.quiz_item_submit_button).setOnClickListener { onQuizSubmitClick(hostCallbacks, quiz, it) }
        } else {
            itemView.findViewById<MaterialButton>(ViewIds.quiz_item_submit_button).makeGone()
        }
    }

    /**
     * Picks icon_quiz or icon_survey depending on whether the mode is QUIZZES or SURVEYS.
     */
    private fun bindIcon(mode: QuizModeDomainModel) {
        val iconImageView = itemView.findViewById<ImageView>(ViewIds.quiz_item_icon_image_view)

        when (mode) {
            QuizModeDomainModel.QUIZZES -> iconImageView.setImageDrawable(
                ContextResources.getDrawable(
                    iconImageView.context,
                    R.drawable.icon_quiz
                )
            )
            QuizModeDomainModel.SURVEYS -> iconImageView.setImageDrawable(
                ContextResources.getDrawable(
                    iconImageView.context,
                    R.drawable.icon_survey
                )
            )
        }
    }

    /**
     * The section header text comes from the mode: quiz_quizzes for QUIZZES and quiz_surveys for
     * SURVEYS. It is shown only when hasSection is true, and makeGone is called on it otherwise.
     */
    private fun bindTitle(
        hasSection: Boolean,
        mode: QuizModeDomainModel
    ) {
        val sectionTitleTextView =
            itemView.findViewById<TextView>(ViewIds.quiz_item_section_title_text_view)

        if (hasSection) {
            val sectionTitle = when (mode) {
                QuizModeDomainModel.QUIZZES -> sectionTitleTextView.context.resources.getString(
                    R.string.quiz_quizzes
                )
                QuizModeDomainModel.SURVEYS -> sectionTitleTextView.context.resources.getString(
                    R.string.quiz_surveys
                )
            }
            sectionTitleTextView.text = sectionTitle
            sectionTitleTextView.makeVisible()
        } else {
            sectionTitleTextView.makeGone()
        }
    }

    /**
     * Used by completed rows. It ignores the clicked view and passes only the quiz to onQuizOpen.
     */
    private fun onQuizOpenClick(hostCallbacks: QuizHostCallbacks, quiz: QuizDomainModel, view: View) {
        hostCallbacks.onQuizOpen(quiz)
    }

    /**
     * Used by uncompleted rows, and it calls the same onQuizOpen callback as onQuizOpenClick.
     */
    private fun onQuizItemClick(hostCallbacks: QuizHostCallbacks, quiz: QuizDomainModel, view: View) {
        hostCallbacks.onQuizOpen(quiz)
    }

    private fun onQuizSubmitClick(hostCallbacks: QuizHostCallbacks, quiz: QuizDomainModel, view: View) {
        hostCallbacks.onQuizSubmit(quiz)
    }
}
