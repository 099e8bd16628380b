/*
 * Holds category rows and venue rows as two independent lists.
 */
package app.venues.db

data class VenuesCategoriesWithVenuesDB(
    val venuesCategoriesDB: List<VenuesCategoryDB>,
    val venuesDB: List<VenueDB>
)
