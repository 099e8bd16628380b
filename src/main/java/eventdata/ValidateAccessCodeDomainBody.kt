/*
 * Pairs an event id with an access code string; both fields are required.
 */
package eventdata

data class ValidateAccessCodeDomainBody(
    val eventId: Int,
    val accessCode: String
)
