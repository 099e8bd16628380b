/*
 * Lists every result the register screen's validation can report: a valid and an invalid variant
 * for each form field, plus a pair for the combined credentials check.
 */
package com.quaderel.app.ui.global.authorize.register

sealed class RegisterViewState {
    object FirstNameValid : RegisterViewState()
    object FirstNameInvalid : RegisterViewState()
    object LastNameValid : RegisterViewState()
    object LastNameInvalid : RegisterViewState()
    object EmailValid : RegisterViewState()
    object EmailInvalid : RegisterViewState()
    object PasswordValid : RegisterViewState()
    object PasswordInvalid : RegisterViewState()
    object RepeatPasswordValid : RegisterViewState()
    object RepeatPasswordInvalid : RegisterViewState()
    object CredentialsValid : RegisterViewState()
    object CredentialsInvalid : RegisterViewState()
}
