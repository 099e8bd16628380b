/*
 * Pairs a user record with optional details; two pairs are equal when both the record and the
 * details match.
 */
package app.tags.model

class UserWithDetails(
    val user: UserRecord,
    val userDetails: UserDetails?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserWithDetails) {
            return false
        }

        if (user != other.user) {
            return false
        }

        if (userDetails != other.userDetails) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        // A missing details object adds 0, so the hash becomes 31 times the user's hash.
        result = 31 * result + (userDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserWithUserDetailsDB(user=$user, userDetails=$userDetails)"
    }
}
