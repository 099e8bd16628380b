/*
 * A RelativeLayout that shows a session's average rating as a star bar, a review count, and a rate
 * text with an arrow. Taps on the arrow, count, bar and text all go to one callback,
 * onRateSessionClicked. setRating shows the rate controls and either the stars or an invisible
 * bar. setupUnavailableRating shows an explanation instead, hides the count and rate controls, and
 * clears the callback.
 */
package com.quaderel.app.ui.widget.rating.ratinglayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeInvisible
import com.quaderel.app.extension.makeVisible
import app.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

class RatingLayout
constructor(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    // The property is read at tap time, so reassigning it takes effect without rebinding the child
    // listeners. While it is null, taps do nothing.
    var onRateSessionClicked: (() -> Unit)? = null

    init {
        val view = View.inflate(context, R.layout.layout_rating, this)
        view.findViewById<ImageView>(R.id.rating_arrow_button).setOnClickListener { onRateSessionClicked?.invoke() }
        view.findViewById<TextView>(R.id.rating_reviews_text_view).setOnClickListener { onRateSessionClicked?.invoke() }
        view.findViewById<SimpleRatingBar>(R.id.rating_bar).setOnClickListener { onRateSessionClicked?.invoke() }
        view.findViewById<TextView>(R.id.rating_button_text_view).setOnClickListener { onRateSessionClicked?.invoke() }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        val mainColorInt = Color.parseColor(eventColors.mainColor)
        findViewById<TextView>(R.id.rating_button_text_view).setTextColor(mainColorInt)
        findViewById<ImageView>(R.id.rating_arrow_button).setColorFilter(mainColorInt)
    }

    // Only stores the function as the child views' tap callback. No listener is registered on the
    // layout view itself.
    fun setOnClickListener(onClickListener: () -> Unit) {
        onRateSessionClicked = onClickListener
    }

    // Makes the arrow and rate text visible again, undoing the hiding done by
    // setupUnavailableRating.
    fun setRating(averageRatingAgenda: AgendaSessionAverageRatingDomainModel) {
        val ratingArrow = findViewById<ImageView>(R.id.rating_arrow_button)
        ratingArrow.makeVisible()
        val ratingTextButton = findViewById<TextView>(R.id.rating_button_text_view)
        ratingTextButton.makeVisible()
        // A null rating makes the bar invisible rather than gone, so it still takes up its space.
        // Otherwise the bar is shown with the rating value.
        when (averageRatingAgenda.rating) {
            null -> findViewById<SimpleRatingBar>(R.id.rating_bar).makeInvisible()
            else -> findViewById<SimpleRatingBar>(R.id.rating_bar).run {
                makeVisible()
                rating = averageRatingAgenda.rating!!
            }
        }
        setReviewsNumber(averageRatingAgenda.reviewsCount)
    }

    fun setReviewsNumber(reviewsCount: Int) {
        val ratingsReviewsText = findViewById<TextView>(R.id.rating_reviews_text_view)
        val expectedText = resources.getString(R.string.reviews_uppercase)
        // Fills reviews_uppercase with the count through String.format, which uses the default
        // locale. A count of 12 replaces the string's format placeholder.
        ratingsReviewsText.text = String.format(expectedText, reviewsCount)
    }

    fun setupUnavailableRating(rationalizationString: String) {
        val ratingNotAvailable = findViewById<TextView>(R.id.rating_not_available_yet_text_view)
        ratingNotAvailable.makeVisible()
        ratingNotAvailable.text = rationalizationString
        findViewById<TextView>(R.id.rating_reviews_text_view).makeGone()
        findViewById<ImageView>(R.id.rating_arrow_button).makeGone()
        findViewById<TextView>(R.id.rating_button_text_view).makeGone()
        // The star bar is not hidden here, but with the callback cleared, taps on it do nothing.
        onRateSessionClicked = null
    }

}
