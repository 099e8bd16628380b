/*
 * Pairs event, component, session and post ids with an isLiked flag.
 */
package app.agenda.domainbody

data class UpdateAlreNorPostLikeStatusDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val postId: Int,
    val isLiked: Boolean
)
