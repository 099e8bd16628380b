package userprofile

/**
 * Starts a video call with another user: the server is told whom to call and answers with the
 * room to join.
 */
data class JoinVideoDomainBody(
    val userDestination: String
) {
    /** The called user's uuid, as the REST call sends it. */
    val token: String get() = userDestination
}

/** The inbox thread's name for the same body. */
typealias JoinVideoCallWithUserBody = JoinVideoDomainBody
