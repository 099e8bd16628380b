/*
 * Holds the search text and the component id passed to getContentByCategory.
 */
package app.jalvetec

data class SearchJalveTecInComponentDomainBody(val searchQuery: String, val componentId: Int)
