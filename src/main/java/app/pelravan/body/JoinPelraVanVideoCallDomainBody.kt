/*
 * Identifies an event component and the other user's UUID for a call.
 */
package app.pelravan.body

data class JoinPelraVanVideoCallDomainBody(
    val eventId: Int,
    val componentId: Int,
    val toUserUuid: String
)
