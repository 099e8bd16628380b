/*
 * A venue category row with its own id, a component id and an order value.
 */
package app.venues.db

data class VenuesCategoryDB(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int
)
