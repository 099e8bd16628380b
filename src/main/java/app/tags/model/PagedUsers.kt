/*
 * Holds one page of user records with a total item count and whether more pages follow, compared
 * by value over all three fields.
 */
package app.tags.model

class PagedUsers(val users: List<UserRecord>, val allItems: Int, val hasMoreItems: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PagedUsers) {
            return false
        }

        if (users != other.users) {
            return false
        }

        if (allItems != other.allItems) {
            return false
        }

        if (hasMoreItems != other.hasMoreItems) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = users.hashCode()
        // With an empty users list (hash 1), allItems 5 and hasMoreItems true, this gives 31*1+5 =
        // 36, and the next line gives 31*36+1 = 1117.
        result = 31 * result + allItems
        result = 31 * result + (if (hasMoreItems) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PagedUsersDB(users=$users, allItems=$allItems, hasMoreItems=$hasMoreItems)"
    }
}
