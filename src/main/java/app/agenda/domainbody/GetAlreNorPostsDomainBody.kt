/*
 * Bundles event, component and session ids with a DiscussionSortOrder value.
 */
package app.agenda.domainbody

import app.alrenor.DiscussionSortOrder

data class GetAlreNorPostsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val sortType : DiscussionSortOrder
)
