/*
 * Holds event, component and session ids as one immutable data object.
 */
package app.agenda.domainbody

data class LoadAlreNorPostsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int
)
