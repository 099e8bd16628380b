/*
 * Pairs a venue row with a category row in one value.
 */
package app.venues.db

data class VenueWithCategoryDB(
    val venue: VenueDB,
    val category: VenuesCategoryDB
)
