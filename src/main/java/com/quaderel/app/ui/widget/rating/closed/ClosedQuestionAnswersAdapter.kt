/*
 * Renders each answer of a closed question as a button in a RecyclerView list, styled as selected
 * or unselected. The owner assigns questionAnswers, which triggers a full rebind of every row.
 * Each bound button hands its answer to the listener given to the constructor. The adapter never
 * changes selection itself; it only redraws whatever list it is handed next.
 */
package com.quaderel.app.ui.widget.rating.closed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.agenda.rating.AgendaBrileTiaAnswerDomainModel
import app.agenda.rating.AgendaBrileTiaAnswerResult
import app.agenda.rating.AgendaBrileTiaAnswerResult.Answered
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R
import kotlin.properties.Delegates

internal class ClosedQuestionAnswersAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onClickListener: (AgendaBrileTiaAnswerDomainModel) -> Unit
) : RecyclerView.Adapter<ClosedQuestionAnswersAdapter.AnswerViewHolder>() {

    /**
     * Any assignment, even of an equal list, redraws every row through notifyDataSetChanged.
     * Callers must assign a new list to refresh the rows.
     */
    var questionAnswers: List<AgendaBrileTiaAnswerResult> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindAnswer(
            answer: AgendaBrileTiaAnswerResult,
            eventColors: EventColorsDomainModel,
            onClickListener: (AgendaBrileTiaAnswerDomainModel) -> Unit
        ): MaterialButton {
            // Color.parseColor throws IllegalArgumentException on a malformed string, so every
            // event color must be a valid color string such as "#RRGGBB".
            val mainColor = Color.parseColor(eventColors.mainColor)
            val mainTextColor = Color.parseColor(eventColors.mainTextColor)
            val button = itemView.findViewById<MaterialButton>(R.id.answer_button)
            button.text = answer.answer.text
            // Both branches set fill, text color, typeface and stroke, because a recycled view
            // would otherwise keep the previous row's styling. Answered rows get the event's light
            // fill, bold main text and a main-color stroke; other rows get a white fill, secondary
            // text and a transparent stroke.
            if (answer is Answered) {
                button.backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainLightColor))
                button.setTextColor(mainTextColor)
                button.setTypeface(null, Typeface.BOLD)
                button.strokeColor = ColorStateList.valueOf(mainColor)
            } else {
                button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.white_100))
                button.setTextColor(ContextCompat.getColor(button.context, R.color.text_secondary))
                button.setTypeface(null, Typeface.NORMAL)
                button.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.transparent))
            }
            // The listener is replaced on every bind, so a recycled button reports the answer of
            // its current row, not a stale one.
            button.setOnClickListener { handleAnswerClick(onClickListener, answer, itemView) }
            return button
        }

        private fun handleAnswerClick(
            onClickListener: (AgendaBrileTiaAnswerDomainModel) -> Unit,
            answer: AgendaBrileTiaAnswerResult,
            itemView: View
        ) {
            onClickListener(answer.answer)
        }

    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bindAnswer(questionAnswers[position], eventColors, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_closed_question_rating, parent, false)
        return AnswerViewHolder(view)
    }

    override fun getItemCount() = questionAnswers.size

}
