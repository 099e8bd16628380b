/*
 * Value holder for resource search parameters: query, component and category settings.
 */
package app.resources3

data class SearchResourcesDomainBody(val searchQuery: String, val componentId: Int, val searchFromCategory: Boolean, val resourceCategoryId: Int)
