/*
 * Holds the search text and the category id passed to getContentByFilter.
 */
package app.jalvetec

data class SearchJalveTecInCategoryDomainBody(val searchQuery: String, val categoryId: Int)
