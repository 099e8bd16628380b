package usecase

/**
 * Asks the server to email a password reset link to this address.
 */
data class RemindPasswordParams(
    val email: String
)
