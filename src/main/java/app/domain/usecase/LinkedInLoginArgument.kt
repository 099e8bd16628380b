package app.domain.usecase

/**
 * The authorization code LinkedIn hands back to the sign-in page; it is exchanged for an access
 * token.
 */
data class LinkedInLoginArgument(
    val userCode: String
)
