/*
 * Pairs a component id with the search text for partner lookup.
 */
package app.partners

data class SearchPartnersFromComponentDomainBody(
    val componentId : Int,
    val searchQuery : String
)
