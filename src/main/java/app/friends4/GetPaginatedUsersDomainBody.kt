/*
 * Paging input shared by both paginated use cases; lastFriendId is nullable.
 */
package app.friends4

data class GetPaginatedUsersDomainBody(val limit: Int, val lastFriendId: String?)
