/*
 * Request pairing a search text with the component to search.
 */
package app.venues.request

data class SearchVenuesDomainBody(
    val searchQuery: String,
    val componentId: Int
)
