package app.register

/**
 * Credentials returned by a successful registration (POST sign_up), kept as received strings;
 * the same three values a login returns.
 */
data class RegisterDomainModel(
    val token: String,
    val refreshToken: String,
    val expirationDate: String
)
