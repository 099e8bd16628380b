/*
 * Single-field request; data class equality compares only venuesComponentId.
 */
package app.venues.request

data class ObserveVenuesCategoriesDomainBody(
    val venuesComponentId: Int
)
