package app.invitation

/**
 * Body of a password change (PUT change_password): the current password, the new one and its
 * repetition, sent in this order.
 */
data class UpdateDomainBody(
    val oldPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
)
