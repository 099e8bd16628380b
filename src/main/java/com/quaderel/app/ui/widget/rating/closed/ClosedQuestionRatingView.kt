/*
 * A ConstraintLayout that shows a closed question's title and its answers in a two-column
 * staggered grid, and tracks which answers are picked. setup must run first: it stores the
 * question and index, builds the adapter and seeds the selection from the question's saved
 * response. A click flips one answer between Answered and Replaced by assigning a new list to the
 * adapter. response reads the Answered entries back into a response model, or gives null before
 * setup.
 */
package com.quaderel.app.ui.widget.rating.closed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.agenda.rating.AgendaBrileTiaAnswerDomainModel
import app.agenda.rating.AgendaBrileTiaAnswerResult.Answered
import app.agenda.rating.AgendaBrileTiaAnswerResult.Replaced
import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R
import app.events.response.EventResponseProvider

class ClosedQuestionRatingView(
    context: Context
) : ConstraintLayout(context),
    EventResponseProvider {

    /**
     * Stays null until setup runs. Until then onAnswerClick throws through checkNotNull, and
     * response returns null.
     */
    private var answersAdapter: ClosedQuestionAnswersAdapter? = null
    private var agendaBrileTia: AgendaBrileTiaDomainModel? = null
    /**
     * Holds -1 until setup; it is sent as agendaSessionId in the response.
     */
    private var ratingIndex: Int = -1

    init {
        View.inflate(context, R.layout.layout_closed_question_rating_view, this)
    }

    override val response: AgendaBrileTiaResponseDomainModel?
        get() {
            val adapter = answersAdapter ?: return null
            val rating = agendaBrileTia ?: return null
            // Collects the ids of Answered entries in list order. For example, answers 7, 8 and 9
            // with 7 and 9 picked give [7, 9]. If nothing is picked, the list is empty.
            val answerIds = adapter.questionAnswers.mapNotNull {
                if (it is Answered) it.answer.id else null
            }
            return AgendaBrileTiaResponseDomainModel(
                id = -1,
                agendaBrileTiaId = rating.id,
                agendaSessionId = ratingIndex,
                answerIdsResponse = answerIds,
                openQuestionResponse = null
            )
        }

    fun onAnswerClick(answer: AgendaBrileTiaAnswerDomainModel) {
        val oldAdapter = checkNotNull(answersAdapter)
        // Flip the selection state of the clicked answer only
        val newQuestionAnswers = oldAdapter.questionAnswers.map {
            // Matching is by id, so every entry that shares the clicked id is flipped.
            if (it.answer.id == answer.id) when (it) {
                is Answered -> Replaced(it.answer)
                is Replaced -> Answered(it.answer)
            } else it
        }
        // Assigning a fresh list fires the adapter's observer, which redraws the grid.
        oldAdapter.questionAnswers = newQuestionAnswers
    }

    fun setup(
        agendaBrileTia: AgendaBrileTiaDomainModel,
        ratingIndex: Int,
        eventColors: EventColorsDomainModel
    ) {
        this.agendaBrileTia = agendaBrileTia
        this.ratingIndex = ratingIndex
        val title = findViewById<TextView>(R.id.question_title)
        title.text = agendaBrileTia.title
        answersAdapter = ClosedQuestionAnswersAdapter(eventColors, ::onAnswerClick)
        val recyclerView = findViewById<RecyclerView>(R.id.answers_recycler_view)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = answersAdapter
        val rating = agendaBrileTia.response
        // answers must be non-null, or !! throws. An answer starts as Answered only if the saved
        // response lists its id; with no saved response, every answer starts as Replaced.
        val results = agendaBrileTia.answers!!.map { answer ->
            if (rating?.answerIdsResponse?.contains(answer.id) == true) {
                Answered(answer)
            } else Replaced(answer)
        }
        answersAdapter!!.questionAnswers = results
    }

}
