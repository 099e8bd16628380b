/*
 * Pairs a category with a venue count. Both fields are mutable vars.
 */
package app.venues.db

data class VenuesCategoryWithCountDB(
    var category: VenuesCategoryDB,
    var venuesCount: Int
)
