/*
 * An event-scoped tag that sessions hold as their path or place tag.
 */
package app.session.db

data class AgendaTagDB(
    val id: Int,
    val value: String,
    val hex: String,
    val eventId: Int
)
