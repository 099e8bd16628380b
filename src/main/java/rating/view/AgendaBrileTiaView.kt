/*
 * Shows a titled five-star bar for one agenda rating question, mapping stars to its answers sorted
 * by order. bind preselects the star of the user's stored answer. The change listener shows the
 * matching answer's text, and response wraps the bar's current star as a single answer id.
 */
package rating.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import app.events.response.EventResponseProvider
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import kotlinx.android.synthetic.main.layout_stars_rating_view.view.*
import pl.icevents.events.R

class AgendaBrileTiaView(context: Context) :
    ConstraintLayout(context), EventResponseProvider {

    private var rating: AgendaBrileTiaDomainModel? = null

    /**
     * Stays -1 until bind runs; it is sent as agendaSessionId in response.
     */
    private var position = -1

    init {
        inflate(context, R.layout.layout_stars_rating_view, this)
    }

    fun bind(agendaBrileTia: AgendaBrileTiaDomainModel, position: Int) {
        this.rating = agendaBrileTia
        this.position = position
        this.titleRating.text = agendaBrileTia.title
        this.ratingBar.setOnRatingBarChangeListener(::onRatingChanged)

        val userAnswerId = agendaBrileTia.response?.answerIdsResponse?.firstOrNull()
        // Reset first so a reused view shows no stars unless a stored answer matches.
        ratingBar.rating = 0f
        if (userAnswerId != null) {
            // Example: answers with orders 3, 1, 2 sort to 1, 2, 3; a stored id on the order-2
            // answer gives index 1, so 2 stars. An unmatched id gives -1 and fails the range
            // check.
            val userAnswerIndex = agendaBrileTia.answers
                ?.sortedBy { it.order }
                ?.indexOfFirst { it.id == userAnswerId }
            if (userAnswerIndex != null && userAnswerIndex in 0..4) {
                ratingBar.rating = (userAnswerIndex + 1f)
            }
        }
    }

    private fun onRatingChanged(ratingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
        // Truncates fractional ratings, so 2.7 selects the second answer; 0 clears the label.
        val index = rating.toInt()
        val text =
            if (index in 1..5) {
                this.rating?.answers?.sortedBy { it.order }
                    ?.get(index - 1)?.text
            } else null
        textRating.text = text
    }

    override val response: AgendaBrileTiaResponseDomainModel?
        get() {
            var brileTiaResponse: AgendaBrileTiaResponseDomainModel? = null
            // The star count picks the answer the same way onRatingChanged does: stars minus one
            // indexes the answers sorted by order.
            val index = ratingBar.rating.toInt()
            if (index in 1..5) {
                rating?.let {
                    val selectedId =
                        it.answers!!.sortedBy { answer -> answer.order }.get(index - 1).id

                    brileTiaResponse = AgendaBrileTiaResponseDomainModel(
                        id = -1,
                        agendaBrileTiaId = it.id,
                        agendaSessionId = position,
                        answerIdsResponse = listOf(selectedId),
                        null
                    )
                }
            } else {
                // The user has not rated the session
                brileTiaResponse = null
            }
            return brileTiaResponse
        }
}
