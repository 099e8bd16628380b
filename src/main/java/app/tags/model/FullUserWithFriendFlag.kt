/*
 * Pairs a user and their details with a friend flag, and gives the pair value equality over both
 * fields.
 */
package app.tags.model

class FullUserWithFriendFlag(
    val userWithUserDetails: UserWithDetails,
    val isFriend: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FullUserWithFriendFlag) {
            return false
        }

        if (userWithUserDetails != other.userWithUserDetails) {
            return false
        }

        if (isFriend != other.isFriend) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = userWithUserDetails.hashCode()
        // For example, a user whose hash is h gives 31*h + 1 when isFriend is true and 31*h when
        // it is false.
        result = 31 * result + (if (isFriend) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FullUserWithIsFriendDB(userWithUserDetails=$userWithUserDetails, isFriend=$isFriend)"
    }
}
