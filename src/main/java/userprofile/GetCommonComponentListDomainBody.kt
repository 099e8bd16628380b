/*
 * Holds an event id and a userUuid string; neither can be null.
 */
package userprofile

data class GetCommonComponentListDomainBody(
    val eventId: Int,
    val userUuid: String
)
