/*
 * Carries an event component, a start and end time, and a target user.
 */
package app.pelravan.body

data class GetPelraVanFreeRideSuggestionsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val startTime: String,
    val endTime: String,
    val toUserId: String
)
