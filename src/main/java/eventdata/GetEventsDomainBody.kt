/*
 * Carries an event group id and a nextPageEventId that may be null.
 */
package eventdata

data class GetEventsDomainBody(
    val eventGroupId: Int,
    val nextPageEventId: Int?
)
