/*
 * Either rating is not yet available, carrying the session start timestamp, or an average rating
 * has loaded.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import app.agenda.rating.AgendaSessionAverageRatingDomainModel

sealed class RatingState {

    data class RatingNotAvailableYet(val sessionStartTimestamp: Long) : RatingState()
    data class RatingLoaded(val averageRatingAgenda: AgendaSessionAverageRatingDomainModel) : RatingState()

}
