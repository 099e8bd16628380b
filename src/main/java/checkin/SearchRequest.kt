/*
 * Models a search by id, query and limit; PagedSearchRequest adds offset and page size, and
 * BasicSearchRequest adds nothing.
 */
package checkin

/**
 * Only cursor is mutable and nullable, so holders can reassign it after construction.
 */
sealed class SearchRequest(
    val id: Int,
    val searchQuery: String,
    val limit: Int,
    var cursor: String?
) {

    class PagedSearchRequest(
        id: Int,
        searchQuery: String,
        limit: Int,
        cursor: String?,
        val offset: Int,
        val pageSize: Int
    ) : SearchRequest(
        id,
        searchQuery,
        limit,
        cursor
    )

    class BasicSearchRequest(
        id: Int,
        searchQuery: String,
        limit: Int,
        cursor: String?
    ) : SearchRequest(
        id,
        searchQuery,
        limit,
        cursor
    )
}
