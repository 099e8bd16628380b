/*
 * Per-session aggregate of an optional rating and a count of reviews.
 */
package app.session.db

data class BrileTiaDB(
    val agendaSessionId: Int,
    val rating: Float?,
    val reviews: Int
)
