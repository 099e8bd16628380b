/*
 * Carries the four sign-up fields that RegisterUseCase sends to the repository.
 */
package app.register

data class RegisterDomainBody(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String
)
