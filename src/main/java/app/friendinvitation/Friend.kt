package app.friendinvitation

/**
 * One row of the friends table: the id of a user who is a friend of the signed-in user.
 */
data class Friend(

    val userId: String

)
