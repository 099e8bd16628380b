/*
 * Shows an open question with an answer field and supplies the typed answer as the rating
 * response. bind must run first. It stores the question model and rating value, sets the title,
 * tints the field and puts any saved answer into it. response reads the field on every access. It
 * returns null when the text is blank or the view has not been bound. Otherwise it builds a
 * response model from -1, the question id, the stored rating, null, and the trimmed-check text as
 * typed.
 */
package app.rating

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import app.events.response.EventResponseProvider
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlinx.android.synthetic.main.layout_open_question_rating_view.view.*
import pl.icevents.events.R

class OpenQuestionRatingView(context: Context) : ConstraintLayout(context), EventResponseProvider {

    private var agendaBrileTia: AgendaBrileTiaDomainModel? = null
    /**
     * Stays -1 until bind supplies a value; a response built before that is never possible, since
     * the question model is also unset.
     */
    private var ratingValue: Int = -1

    init {
        inflate(context, R.layout.layout_open_question_rating_view, this)
    }

    override val response: AgendaBrileTiaResponseDomainModel?
        get() {
            val openQuestionResponse: String? = openQuestionAnswer.let {
                val response = it.text.toString()
                if (response.isNotBlank()) response else null
            }
            return openQuestionResponse?.let { response ->
                agendaBrileTia?.let {
                    AgendaBrileTiaResponseDomainModel(
                        -1,
                        it.id,
                        ratingValue,
                        null,
                        response
                    )
                }
            }
        }

    fun bind(agendaBrileTia: AgendaBrileTiaDomainModel, ratingValue: Int, eventColors: EventColorsDomainModel) {
        this.agendaBrileTia = agendaBrileTia
        this.ratingValue = ratingValue
        openQuestionTitle.text = agendaBrileTia.title
        // Color.parseColor throws IllegalArgumentException if the event's main colour string
        // cannot be parsed.
        openQuestionAnswer.setPrimaryColor(Color.parseColor(eventColors.mainColor))
        // The saved answer text is appended to whatever the field already holds.
        this.agendaBrileTia?.response?.let { openQuestionAnswer.append(it.openQuestionResponse) }
    }
}
