/*
 * Pairs three integer ids with a message string and an isAnonymous flag.
 */
package app.agenda.domainbody

data class SendAlreNorPostDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val message: String,
    val isAnonymous: Boolean
)
