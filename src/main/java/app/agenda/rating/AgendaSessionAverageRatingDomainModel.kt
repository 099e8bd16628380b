/*
 * Average rating of one session with its review count; the rating may be null.
 */
package app.agenda.rating

data class AgendaSessionAverageRatingDomainModel(
    val agendaSessionId: Int,
    val rating: Float?,
    val reviewsCount: Int
)
