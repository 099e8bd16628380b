/*
 * Search input: limit and maxId may be null, but searchQuery may not.
 */
package app.friends4

data class SearchFriendsDomainBody(
        val searchQuery: String,
        val limit: Int?,
        val maxId: String?)
