/*
 * Carries a session's ids, name, start and end timestamps and an optional place tag.
 */
package app.session.db

data class AgendaSessionDisplayDataDB(
    val id: Int,
    val agendaComponentId: Int,
    val eventId: Int,
    val name: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val placeTag: AgendaTagDB?
)
