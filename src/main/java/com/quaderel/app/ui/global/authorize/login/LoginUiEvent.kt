/*
 * Lists the login screen's validation outcomes: one valid and one invalid object for the email
 * field, the password field and the combined credentials.
 */
package com.quaderel.app.ui.global.authorize.login

sealed class LoginUiEvent {
    object EmailValid : LoginUiEvent()
    object PasswordValid : LoginUiEvent()
    object EmailInvalid : LoginUiEvent()
    object PasswordInvalid : LoginUiEvent()
    object CredentialsValid : LoginUiEvent()
    object CredentialsInvalid : LoginUiEvent()
}
