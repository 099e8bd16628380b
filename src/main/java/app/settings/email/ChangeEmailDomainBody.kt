/*
 * Holds the new email address and the password submitted to change the account email.
 */
package app.settings.email

data class ChangeEmailDomainBody(
    val newEmail: String,
    val password: String
)
