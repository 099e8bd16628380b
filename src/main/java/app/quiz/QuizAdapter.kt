/*
 * Shows a list of QuizListItem rows. The fixed QuizAdapterMode chooses between the uncompleted and
 * completed bindings of QuizViewHolder for every row. Row clicks and submit presses are forwarded
 * to QuizHostCallbacks. List updates are diffed by DIFF_CALLBACK.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.quiz.domain.QuizDomainModel
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.domain.event.model.EventColorsDomainModel
import quiz.QuizListItem
import pl.icevents.events.R

class QuizAdapter(
    private val _quizAdapterMode: QuizAdapterMode,
    private val eventColors: EventColorsDomainModel?,
    private val _hostCallbacks: QuizHostCallbacks,
    private var allowAccess: Boolean
): ListAdapter<QuizListItem, QuizViewHolder>(DIFF_CALLBACK) {

    /**
     * Implemented by the screen that hosts the list; QuizViewHolder calls it from click listeners.
     */
    interface QuizHostCallbacks {
        fun onQuizSubmit(quiz : QuizDomainModel)
        fun onQuizOpen(quiz : QuizDomainModel)
    }

    companion object {
        /**
         * areItemsTheSame treats a row as the same only if quiz id and hasSection both match, so
         * the same quiz gaining or losing its section header counts as a different item.
         * areContentsTheSame then compares items with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<QuizListItem>() {
            override fun areContentsTheSame(
                oldItem: QuizListItem,
                newItem: QuizListItem
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: QuizListItem,
                newItem: QuizListItem
            ): Boolean =
                oldItem.quiz.id == newItem.quiz.id && oldItem.hasSection == newItem.hasSection
        }
    }

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        // UNCOMPLETED mode needs a non-null eventColors, or the !! throws. COMPLETED mode uses
        // neither eventColors nor allowAccess.
        when(_quizAdapterMode) {
            QuizAdapterMode.UNCOMPLETED -> holder.bindUncompleted(getItem(position)!!, eventColors!!, _hostCallbacks, allowAccess)
            QuizAdapterMode.COMPLETED -> holder.bindCompleted(getItem(position)!!, _hostCallbacks)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_quiz, parent, false)
        return QuizViewHolder(view)
    }
}
