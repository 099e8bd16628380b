/*
 * Request carrying only the id of one venues component.
 */
package app.venues.request

data class GetVenuesFromComponentFromDBDomainBody(
    val venuesComponentId: Int
)
