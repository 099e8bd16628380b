/*
 * Carries only the meeting id whose component is to be fetched.
 */
package app.pelravan.body

data class GetPelraVanComponentForMeetingDomainBody(
    val pelraVanMeetingId: Int
)
