/*
 * Carries longitude and latitude as doubles, plus a lastEventId that may be null.
 */
package eventdata

data class GetEventsByLocationDomainBody(
    val longitude: Double,
    val latitude: Double,
    val lastEventId: Int?
)
